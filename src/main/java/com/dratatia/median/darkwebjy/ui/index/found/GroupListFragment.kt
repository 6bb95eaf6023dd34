/*
 * Loads pages of video groups from "video/groupList" through NetworkClient. Success goes to
 * onDataLoaded and failure to onDataError. Each group row gets title and favorite clicks through
 * callback classes, a count line, and a nested two-column video grid built by showVideos.
 * showVideos lives in the companion and takes its listeners as parameters, so it needs no fragment
 * instance.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.network.NetworkClient
import app.ui.index.found.listeners.FavoriteToggleLambda
import app.ui.index.found.listeners.GroupItemClickListener
import app.ui.index.found.listeners.GroupItemPlayListener
import app.ui.index.found.listeners.GroupTitleClickLambda
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickCollectionLongAdapter
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickCollectionShortAdapter
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job

/**
 * The video groups of one order ("order_by" argument), each with its videos in a grid: a long
 * video opens its detail, a short one the group's play list.
 */
class GroupListFragment : BaseListFragment<HomeVideoGroupBean>() {

    override fun getItemLayoutId(): Int = R.layout.block_style_collection_long

    override fun loadData(): Job? = NetworkClient.requestList(
        "video/groupList",
        HomeVideoGroupBean::class.java,
        hashMapOf("order_by" to (arguments?.getString("order_by") ?: ""), "page" to "$page"),
        success = { onDataLoaded(it) },
        error = { onDataError() }
    )

    override fun convert(holder: BaseViewHolder, item: HomeVideoGroupBean) {
        holder.getView<LinearLayout>(R.id.ll_titleLayout).click(block = GroupTitleClickLambda(this, item))
        with(holder.getView<ImageView>(R.id.iv_option)) {
            click(block = FavoriteToggleLambda(item, this, this@GroupListFragment, holder))
        }
        holder.setText(R.id.tv_title, item.name ?: "")
        // For example, work_num 12 and collect_num 3 give "12个作品·3次收藏".
        holder.setText(R.id.tv_desc, "${item.work_num}个作品·${item.collect_num}次收藏")
        // A new long-video listener is made on each bind; the short-video listener is built for
        // the specific grid it serves.
        showVideos(holder.getView(R.id.rv_list), item, GroupItemClickListener(this)) { GroupItemPlayListener(it, this) }
    }

    companion object {
        /**
         * Shows [group]'s videos two a row in [list] (tagged with the group): a long group's taps
         * go to [onLong], a short one's to the listener [onShort] makes for the list.
         */
        fun showVideos(list: RecyclerView, group: HomeVideoGroupBean, onLong: OnItemClickListener, onShort: (RecyclerView) -> OnItemClickListener) {
            // The group is stored as the list's tag, so code that holds the list can get the group
            // back.
            list.tag = group
            // Turned off so the inner grid does not scroll on its own inside the outer list.
            list.isNestedScrollingEnabled = false
            list.layoutManager = GridLayoutManager(list.context, 2)
            // isLongGroup picks the adapter type, and a new adapter is made on every call, so a
            // recycled row does not keep another group's videos.
            val videoAdapter = if (group.isLongGroup) {
                DayPickCollectionLongAdapter().apply { setOnItemClickListener(onLong) }
            } else {
                DayPickCollectionShortAdapter().apply { setOnItemClickListener(onShort(list)) }
            }
            list.adapter = videoAdapter
            // The two branches have different adapter types, so the cast lets a single setNewData
            // call fill either one.
            @Suppress("UNCHECKED_CAST")
            (videoAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>).setNewData(group.items)
        }
    }
}
