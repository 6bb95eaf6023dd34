/*
 * Shows the account's point log as a paged list. loadData requests one page from user/accountLogs
 * using the base class's current page number. Each returned BillBean is bound to a row by convert,
 * which sets the note, type, time and a coloured amount.
 */
package com.dratatia.median.darkwebjy.ui.wallet

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.BillBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.view.XDividerItemDecoration
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job

class BillListFragment : BaseListFragment<BillBean>() {
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val itemDecoration = XDividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider_line drawable replaces the decoration's default divider.
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_line))
        return itemDecoration
    }

    override fun getEmptyText(): String {
        return "暂无数据"
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_bill_content
    }

    override fun convert(helper: BaseViewHolder, item: BillBean) {
        helper.setText(R.id.tvType, item.note ?: "")
        helper.setText(R.id.tvState, item.type)
        helper.setText(R.id.tvTime, item.time_label.toString())
        // Only recharge rows ("充值") get an explicit plus sign. For example, an amount of 50 shows
        // as +50, while rows of any other type show the amount unchanged.
        helper.setText(R.id.tvNum, if (item.type == "充值") "+${item.amount}" else item.amount)
        // The colour depends on whether the amount contains a minus sign anywhere, not on the
        // type. So "-20" is coloured main_b3e60217, while "50" or a null amount gets main_ffe394.
        val startsWith = item.amount?.contains("-") ?: false
        if (startsWith) {
            helper.setTextColorRes(R.id.tvNum, R.color.main_b3e60217)
        } else {
            helper.setTextColorRes(R.id.tvNum, R.color.main_ffe394)
        }
    }
    override fun loadData(): Job {
        return NetworkClient.requestList(
            "user/accountLogs",
            BillBean::class.java,
            HashMap<String, String>().apply {
                // The page number comes from BaseListFragment, so each call asks for whichever
                // page the base class currently holds.
                this["page"] = page.toString()
                this["type"] = "point"
            },
            {
                onDataLoaded(it)
            }, {
                onDataError()
            }
        )
    }
}
