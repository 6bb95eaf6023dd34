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
        holder.setText(R.id.tv_desc, "${item.work_num}个作品·${item.collect_num}次收藏")
        with(holder.getView<RecyclerView>(R.id.rv_list)) {
            tag = item
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            val videoAdapter = if (item.isLongGroup) {
                DayPickCollectionLongAdapter().apply { setOnItemClickListener(GroupItemClickListener(this@GroupListFragment)) }
            } else {
                DayPickCollectionShortAdapter().apply { setOnItemClickListener(GroupItemPlayListener(this@with, this@GroupListFragment)) }
            }
            adapter = videoAdapter
            (videoAdapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>).setNewData(item.items)
        }
    }
}
