/*
 * Lists the video groups found for a search as a paged list. Each row holds a title, a menu button
 * and a nested three-column grid of that group's videos. Requests go to "video/groupList" with a
 * copy of the "params_map" argument plus the current page, and the base class receives the results
 * through onDataLoaded or onDataError. Clicks on the title, the menu and the grid items go to
 * separate listener objects that receive this fragment and the group.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.index.home.click.VideoItemBinder
import app.network.NetworkClient
import app.search.action.CheckLoveStateRequest
import app.search.action.ModuleOpenClickLambda
import app.search.action.SearchResultGroupItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job

/**
 * The video groups found for a search ("params_map"): each with its videos, its title opening the
 * group's page and its "⋯" menu (not interested, favourite).
 */
class SearchResultGroupFragment : BaseListFragment<HomeVideoGroupBean>() {

    @Suppress("UNCHECKED_CAST")
    private val params by lazy { (arguments?.getSerializable("params_map") as HashMap<String, String>?) ?: HashMap() }

    /**
     * Both this getter and resultAdapter expose the base adapter to code outside the fragment.
     */
    val listAdapter get() = adapter

    fun resultAdapter() = adapter

    override fun getItemLayoutId(): Int = R.layout.item_search_group

    /**
     * HashMap(params) keeps the page number out of the cached argument map, so each page request
     * starts from the same filters.
     */
    override fun loadData(): Job? = NetworkClient.requestList("video/groupList", HomeVideoGroupBean::class.java,
        HashMap(params).apply { put("page", page.toString()) }, { onDataLoaded(it) }, { onDataError() })

    override fun convert(holder: BaseViewHolder, item: HomeVideoGroupBean) {
        holder.setText(R.id.tv_title, item.name ?: "")
        holder.getView<LinearLayout>(R.id.ll_title).click(block = ModuleOpenClickLambda(this, item))
        val menu = holder.getView<ImageView>(R.id.iv_more)
        menu.click(block = CheckLoveStateRequest(item, menu, this, holder))
        val videos = holder.getView<RecyclerView>(R.id.rv_inner)
        videos.apply {
            // The group rides on the inner RecyclerView, which is what the item click listener
            // receives.
            tag = item
            layoutManager = GridLayoutManager(context, 3)
            // Inside this adapter, holder and item refer to the inner video cell and shadow the
            // outer group row's.
            adapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.video_short_item3, item.items?.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
                    VideoItemBinder.bind(context, holder, item)
                }
            }.apply { setOnItemClickListener(SearchResultGroupItemClickListener(videos, this@SearchResultGroupFragment)) }
        }
    }

    companion object {
        fun newInstance(params: HashMap<String, String>) = SearchResultGroupFragment().apply {
            arguments = Bundle().apply { putSerializable("params_map", params) }
        }
    }
}
