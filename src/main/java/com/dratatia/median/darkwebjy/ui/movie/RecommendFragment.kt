/*
 * Shows a fixed list of videos passed in as the "video_item" argument, two per row, with paging
 * and pull-to-refresh turned off. loadData hands the list over at once and returns no Job, because
 * nothing is fetched. A tap opens the short-video play list for items whose canvas is "short" and
 * the detail page for all others.
 */
package com.dratatia.median.darkwebjy.ui.movie

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.jyanwangnew.R
import common.util.AppUtils
import kotlinx.coroutines.Job

/**
 * The detail's recommendations: the "video_item" argument (the detail's relation_video) as a
 * grid of cards; a long video opens its detail, a short one the play list of its related videos.
 */
class RecommendFragment : BaseListFragment<VideoDetailBean>() {

    override fun getItemLayoutId(): Int = R.layout.video_short_item3

    override fun isPagingEnabled(): Boolean = false

    override fun isRefreshEnabled(): Boolean = false

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 2)

    @Suppress("UNCHECKED_CAST")
    override fun loadData(): Job? {
        // A missing argument passes null to onDataLoaded, and a value that is not a List throws on
        // the cast.
        onDataLoaded(arguments?.getSerializable("video_item") as List<VideoDetailBean>?)
        return null
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailBean) {
        AppUtils.imageLoader(requireContext()).load(item.img).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.name ?: "")
        // A missing click count shows as "0次播放".
        holder.setText(R.id.itv_clicks, "${item.click ?: "0"}次播放")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<VideoDetailBean, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.data[position]
        // Any canvas other than "short", including null, opens the long-video detail.
        if (item.canvas == "short") {
            PlayListActivity.launch(requireContext(), item.id, showOnlyOne = true)
        } else {
            MovieDetailsActivity.start(requireContext(), item.id)
        }
    }
}
