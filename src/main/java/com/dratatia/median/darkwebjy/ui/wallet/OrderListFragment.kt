package com.dratatia.median.darkwebjy.ui.wallet

import app.network.NetworkClient
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.BaseListFragment
import kotlinx.coroutines.Job

/**
 * The user's orders from the path in the "url" argument (recharge, VIP and withdraw orders): name,
 * number, time, amount and status.
 */
class OrderListFragment : BaseListFragment<JSONObject>() {

    override fun getItemLayoutId(): Int = R.layout.item_order

    override fun convert(holder: BaseViewHolder, item: JSONObject) {
        // getString gives null for a missing key, and each such field shows as empty text.
        holder.setText(R.id.tv_name, item.getString("name") ?: "")
        holder.setText(R.id.tv_order_sn, item.getString("order_sn") ?: "")
        holder.setText(R.id.tv_time, item.getString("created_at") ?: "")
        holder.setText(R.id.tv_amount, item.getString("amount") ?: "")
        holder.setText(R.id.tv_status, item.getString("status_text") ?: "")
    }

    /**
     * Without a "url" argument, the list comes from "balanceGroup/orderList".
     */
    override fun loadData(): Job = NetworkClient.requestList(
        arguments?.getString("url") ?: "balanceGroup/orderList",
        JSONObject::class.java,
        hashMapOf("page" to page.toString()),
        ::onDataLoaded,
        { onDataError() }
    )
}
