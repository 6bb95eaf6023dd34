package com.dratatia.median.darkwebjy.ui.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.jyanwangnew.R
import d.a.f1
import app.module.common.core.network.NetworkClient
import app.module.common.core.ui.home.adapter.VideoItemBinder
import app.mine.callbacks.DeleteVideoHistoryAction
import app.mine.callbacks.VideoItemClickAction

class RemoveShortVideoListFragment : BaseListFragment() {
    companion object {
        /**
         * Static and lateinit, so both must be assigned before the first request runs; reading
         * either earlier throws UninitializedPropertyAccessException. One value is shared by every
         * instance of this fragment.
         */
        lateinit var callBack: (List<VideoItemBean>) -> Unit
        lateinit var canvas: String
    }

    /**
     * Kept so onDestroy can cancel an in-flight history request instead of letting its callbacks
     * run against a destroyed fragment.
     */
    var pendingRequest: f1? = null

    override fun getLayoutId(): Int =
        R.layout.video_short_item_remove

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false)

    override fun onDestroy() {
        super.onDestroy()
        cancelRequest(pendingRequest)
    }

    /**
     * The page number is sent as a string alongside canvas, one request per page.
     */
    override fun createRequest(): f1? =
        NetworkClient.doApiRequest("video/historyList", VideoItemBean::class.java,
            hashMapOf("canvas" to canvas, "page" to page.toString()),
            { list ->
                updateList(list)
                // Called after updateList, so the callback receives the same page that was just
                // shown.
                callBack(list)
            },
            { showLoadError() })

    override fun getEmptyText(): String = "暂无数据"

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException if the list holds anything other than VideoItemBean.
        item as VideoItemBean
        VideoItemBinder.bind(requireContext(), holder, item,
            showTitle = true, showCover = true, clickable = true)
        holder.setText(R.id.tv_creatorName, item.nickname.orEmpty())
        holder.setText(R.id.tv_hisDesc, item.progress)
        holder.g(R.id.right_item,
            DeleteVideoHistoryAction(this, item))
        holder.g(R.id.ll_item,
            VideoItemClickAction(item, this))
    }
}
