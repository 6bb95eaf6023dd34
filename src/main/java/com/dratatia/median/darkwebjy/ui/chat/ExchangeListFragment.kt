/*
 * Fills a BaseListFragment list with notice items. loadData requests user/notices for the current
 * page and passes results to onDataLoaded and failures to onDataError, which replace, append or
 * show the error view. A tap hands the item to NewsCenterContinueActivity both through its static
 * itemData and through the item_data extra.
 */
package com.dratatia.median.darkwebjy.ui.chat

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.MsgListBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.jyanwangnew.R
import common.util.AppUtils
import kotlinx.coroutines.Job

/** The notices ("user/notices"): icon, title, time and the start of the text; a tap shows it whole. */
class ExchangeListFragment : BaseListFragment<MsgListBean>() {

    override fun getItemLayoutId(): Int = R.layout.item_msglist_continue

    override fun convert(holder: BaseViewHolder, item: MsgListBean) {
        AppUtils.imageLoader(requireContext()).load(item.headico ?: "").into(holder.getView<ImageView>(R.id.civ_head))
        // Null fields become empty strings, so a reused row never keeps the previous item's text.
        holder.setText(R.id.tv_name, item.title ?: "")
        holder.setText(R.id.tv_time, item.time_label ?: "")
        holder.setText(R.id.tv_contentPre, item.content ?: "")
    }

    /**
     * page is read when the request is built, after BaseListFragment has already moved it. For
     * example, after three scrolls to the end it asks for page 4.
     */
    override fun loadData(): Job = NetworkClient.requestList(
        "user/notices", MsgListBean::class.java, hashMapOf("page" to page.toString()), ::onDataLoaded, { onDataError() }
    )

    override fun onItemClick(adapter: BaseQuickAdapter<MsgListBean, BaseViewHolder>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // This is set before startActivity, so it already holds the tapped item as a one-element
        // list when the new screen starts.
        NewsCenterContinueActivity.itemData = listOf(adapter.data[position])
        startActivity(Intent(requireContext(), NewsCenterContinueActivity::class.java).putExtra("item_data", adapter.data[position]))
    }
}
