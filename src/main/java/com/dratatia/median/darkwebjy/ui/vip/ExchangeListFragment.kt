/*
 * Shows the codes the user has redeemed as a paged list. Each page is loaded from
 * "user/exchangeLogs", and each ExchangeCodeBean is bound into the shared item_order row layout.
 */
package com.dratatia.median.darkwebjy.ui.vip

import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.ExchangeCodeBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import kotlinx.coroutines.Job

/** The codes the user has redeemed ("user/exchangeLogs"): code, reward, status. */
class ExchangeListFragment : BaseListFragment<ExchangeCodeBean>() {

    override fun getItemLayoutId(): Int = R.layout.item_order

    override fun convert(holder: BaseViewHolder, item: ExchangeCodeBean) {
        // The row's ids are reused: num goes in the name slot, the code in the order-number slot
        // and the expiry in the time slot.
        holder.setText(R.id.tv_name, item.num ?: "")
        holder.setText(R.id.tv_order_sn, item.code ?: "")
        holder.setText(R.id.tv_time, item.expired_at ?: "")
        // Cleared on each bind so the amount slot stays empty.
        holder.setText(R.id.tv_amount, "")
        holder.setText(R.id.tv_status, item.status ?: "")
    }

    override fun loadData(): Job = NetworkClient.requestList(
        "user/exchangeLogs", ExchangeCodeBean::class.java, hashMapOf("page" to page.toString()), ::onDataLoaded, { onDataError() }
    )
}
