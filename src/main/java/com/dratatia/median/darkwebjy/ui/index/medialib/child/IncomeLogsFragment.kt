package com.dratatia.median.darkwebjy.ui.index.medialib.child

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.IncomeLogBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.view.XDividerItemDecoration
import com.dratatia.median.jyanwangnew.R
import core.net.NetworkClient
import d.a.f1

@Deprecated(message = "has no this page!!")
class IncomeLogsFragment : BaseListFragment() {

    override fun getItemLayoutId(): Int {
        return R.layout.item_income_log
    }

    /**
     * Sends the current page number, so each call fetches the next page rather than the whole log.
     */
    override fun request(): f1 {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        return NetworkClient.requestList(
            "user/incomeLog",
            IncomeLogBean::class.java,
            params,
            {
                onLoadSuccess(it)
            },
            {
                onLoadError()
            })

    }

    override fun bindItem(helper: BaseViewHolder, item: Any) {
        // Items are assumed to be IncomeLogBean; any other type throws here.
        item as IncomeLogBean
        // Null fields become empty text so a recycled row never keeps a value from a previous
        // item.
        helper.setText(R.id.tv_name, item.title ?: "").setText(R.id.tv_num, item.point ?: "")
            .setText(R.id.tv_payNum, item.desc ?: "")
            .setText(R.id.tv_time, item.created_at ?: "")
    }

    override fun getEmptyTips(): String {
        return "还没有账单哦"
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Divider of thickness 1 between rows, drawn with the blogger divider drawable.
        return XDividerItemDecoration(context, 1).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_line_blogger))
        }
    }
}
