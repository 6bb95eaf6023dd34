/*
 * Shows a two-column grid of bought items that are loaded page by page from "movie/buyLogs" and
 * filtered by the tab_id argument. BaseListFragment drives the flow: it asks this class for the
 * layout manager, decoration and item layout, calls loadData for each page, receives results
 * through onDataLoaded or onDataError, and passes each row to convert. The same tabId sets the
 * vertical gap between rows and decides which screen a tapped item opens.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.dp2px
import app.network.NetworkClient
import app.index.home.click.VideoItemBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import kotlinx.coroutines.Job

/**
 * 已解锁视频
 */
class UnlockVideoListFragment :
    BaseListFragment<Any>() {

    /**
     * Read once, on first access. A missing bundle or key gives an empty string, which matches
     * neither "1" nor "2", so the 5dp gap applies and taps open nothing.
     */
    private val tabId: String by lazy { arguments?.getString("tab_id") ?: "" }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val builder = GridItemDecoration.Builder(context)
        builder.setColor(R.color.transparent)
        builder.horizontalSpan = dp2px(requireContext(), 5.0)
        // Tab "1" gets 10dp between rows and every other tab gets 5dp, while the horizontal gap
        // stays at 5dp.
        builder.verticalSpan = dp2px(
            requireContext(),
                when (tabId) {
                    "1" -> 10.0
                    else -> 5.0
                })
        builder.showLastLine = false
        builder.showFirstLine = false
        builder.showSideLine = false
        return GridItemDecoration(builder)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    override fun horizontalSpacing(): Int {
        return dp2px(requireContext(), 10.0f)
    }

    override fun verticalSpacing(): Int {
        return dp2px(requireContext(), 10.0f)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.video_unlock_item
    }

    override fun getEmptyText(): String {
        return "暂无数据"
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every row is expected to be a VideoItemBean, and any other item type throws
        // ClassCastException here.
        val video = item as VideoItemBean
        VideoItemBinder.bind(
            requireContext(),
            holder,
            video,
            isLike = true,
            isGone = true,
            isSchool = false
        )
        // Items with canvas "short" show the love count, and all others, such as "long", show the
        // like count.
        holder.setText(
            R.id.tv_good,
            if (video.canvas == "short") video.love else video.like
        )
        holder.setText(R.id.tv_tag, video.allTagText)
    }

    override fun loadData(): Job {
        // Sends the page counter kept by BaseListFragment along with the tab filter. The returned
        // Job lets the caller track or cancel the request.
        return NetworkClient.requestList(
            "movie/buyLogs",
            VideoItemBean::class.java,
            hashMapOf("page" to page.toString(), "tab_id" to tabId),
            ::onDataLoaded,
            { onDataError() }
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The base handler runs before this class chooses where to navigate.
        super.onItemClick(adapter, view, position)
        val item = adapter.data[position] as VideoItemBean
        when (tabId) {
            //视频
            "1" -> {
                // In tab "1", canvas "long" opens the details screen, and any other canvas value,
                // including null, goes through the play list launcher with the same id.
                if (item.canvas == "long") {
                    MovieDetailsActivity.start(requireActivity(),  item.id)
                } else {
                    PlayListActivity.launcher.launch(requireActivity(), item.id)
                }
            }
            //文章
            "2" -> {
                PostDetailActivity.start(requireActivity(), item.id)
            }
        }
    }
}
