package com.dratatia.median.darkwebjy.ui.mine.child

import android.widget.ImageView
import android.widget.LinearLayout
import app.common.ext.click
import app.mine.child.callback.CheckStateRequestAction
import app.mine.child.callback.ChildGroupItemClickListener
import app.mine.child.callback.ChildGroupPlayListClickListener
import app.mine.child.callback.OpenGroupModuleAction
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import kotlinx.coroutines.Job

/**
 * The collected video groups of a list ("key_type"), each with its videos: the title opens the
 * group, the option button offers "不感兴趣" or the collection toggle, a video opens (a long one
 * its detail, a short one the group's play list).
 */
class ChildGroupFragment : BaseListFragment<HomeVideoGroupBean>() {

    /**
     * Exposes the list's adapter to the row callbacks.
     */
    val groupAdapter get() = adapter

    override fun getItemLayoutId(): Int = R.layout.block_style_collection_long

    override fun loadData(): Job? = NetworkClient.requestList(
        "user/getList", HomeVideoGroupBean::class.java,
        listParams("group"), { onDataLoaded(it) }, { onDataError() })

    override fun convert(holder: BaseViewHolder, item: HomeVideoGroupBean) {
        holder.getView<LinearLayout>(R.id.ll_titleLayout).click(block = OpenGroupModuleAction(this, item))
        val option = holder.getView<ImageView>(R.id.iv_option)
        // The action gets the holder and the option view so it can update this row.
        option.click(block = CheckStateRequestAction(item, option, this, holder))
        holder.setText(R.id.tv_title, item.name ?: "")
        // For example, work_num 12 and collect_num 3 give "12个作品·3次收藏".
        holder.setText(R.id.tv_desc, "${item.work_num}个作品·${item.collect_num}次收藏")
        // The last lambda turns each group video into its own play-list click listener.
        GroupListFragment.showVideos(holder.getView(R.id.rv_list), item, ChildGroupItemClickListener(this)) {
            ChildGroupPlayListClickListener(it, this)
        }
    }
}
