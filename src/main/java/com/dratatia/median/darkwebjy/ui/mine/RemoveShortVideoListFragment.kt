/*
 * Shows a vertical list of video history entries fetched page by page from "video/historyList",
 * where each row can be deleted or opened. The companion fields canvas and callBack must be
 * assigned before loadData runs, because reading a lateinit property before assignment throws. The
 * latest request Job is stored so that onDestroy can cancel it.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job
import app.network.NetworkClient
import app.index.home.click.VideoItemBinder
import app.mine.callbacks.DeleteVideoHistoryAction
import app.mine.callbacks.VideoItemClickAction

class RemoveShortVideoListFragment : BaseListFragment<Any>() {
    /**
     * These fields live on the companion, so every instance of this fragment shares the same
     * canvas and callBack.
     */
    companion object {
        lateinit var callBack: (List<VideoItemBean>?) -> Unit
        lateinit var canvas: String
    }

    /**
     * Each loadData call replaces this reference, so only the most recent request is cancelled on
     * destroy.
     */
    var pendingRequest: Job? = null

    override fun getItemLayoutId(): Int =
        R.layout.video_short_item_remove

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false)

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(pendingRequest)
    }

    override fun loadData(): Job? =
        NetworkClient.requestList("video/historyList", VideoItemBean::class.java,
            hashMapOf("canvas" to canvas, "page" to page.toString()),
            { list ->
                onDataLoaded(list)
                // Called after onDataLoaded, so the callback receives the same page that was just
                // shown.
                callBack(list)
            },
            { onDataError() }).also { pendingRequest = it }

    override fun getEmptyText(): String = "暂无数据"

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, and this cast throws for anything other than VideoItemBean.
        item as VideoItemBean
        VideoItemBinder.bind(requireContext(), holder, item)
        holder.setText(R.id.tv_creatorName, item.nickname.orEmpty())
        holder.setText(R.id.tv_hisDesc, item.progress)
        holder.getView<View>(R.id.right_item).setOnClickListener {
            DeleteVideoHistoryAction(this, item).invoke() }
        holder.getView<View>(R.id.ll_item).setOnClickListener {
            VideoItemClickAction(item, this).invoke() }
    }
}
