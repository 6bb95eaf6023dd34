/*
 * Pages through "video/historyList" for the canvas set by newInstance and shows each row with its
 * progress text. A row's delete button sends "movie/delHistory" with that row's id. Success calls
 * onRemoved with true, and errors go to OnRemoveLongVideoError, which is given this fragment.
 * onRemoveFailed hides loading and reports false. The list is not refreshed here; the owner of
 * onRemoved decides what follows.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.view.View
import androidx.fragment.app.Fragment
import app.index.home.click.VideoItemBinder
import app.mine.callbacks.OnRemoveLongVideoError
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import kotlinx.coroutines.Job

/**
 * The watched videos of one canvas ("video/historyList"): a tap opens the video, a row's delete
 * removes it from the history ("movie/delHistory") and reports the result to [onRemoved].
 */
class RemoveLongVideoListFragment : BaseListFragment<VideoItemBean>() {

    companion object {
        fun newInstance(canvas: String, onRemoved: (Fragment, Boolean) -> Unit) =
            RemoveLongVideoListFragment().apply {
                this.canvas = canvas
                this.onRemoved = onRemoved
            }
    }

    private var canvas = "long"
    /**
     * Defaults to a no-op, so a fragment built without newInstance ignores results.
     */
    private var onRemoved: (Fragment, Boolean) -> Unit = { _, _ -> }

    override fun getItemLayoutId(): Int = R.layout.video_short_item_remove

    override fun loadData(): Job? = NetworkClient.requestList(
        "video/historyList", VideoItemBean::class.java,
        hashMapOf("canvas" to canvas, "page" to page.toString()), { onDataLoaded(it) }, { onDataError() })

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        // Rows always bind as long videos, whatever canvas is set.
        VideoItemBinder.bind(requireContext(), holder, item, isLongVideo = true)
        holder.setText(R.id.tv_creatorName, item.nickname ?: "")
        holder.setText(R.id.tv_hisDesc, item.progress)
        // The listener is set again on every bind, so in a recycled row it always captures the
        // item now shown.
        holder.getView<View>(R.id.right_item).setOnClickListener {
            NetworkClient.request("movie/delHistory", String::class.java, hashMapOf("ids" to item.id),
                { onRemoved(this, true) }, OnRemoveLongVideoError(this))
        }
    }

    /**
     * Every tap opens the movie detail page, whatever the canvas.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        MovieDetailsActivity.start(requireContext(), adapter.data[position].id)
    }

    fun onRemoveFailed() {
        hideLoading()
        onRemoved(this, false)
    }
}
