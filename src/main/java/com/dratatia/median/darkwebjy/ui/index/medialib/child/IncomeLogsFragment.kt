/*
 * Shows a paged list of income log entries on top of the list base class. loadData asks the
 * user/incomeLog endpoint for the current page and passes the result to onDataLoaded, or signals
 * onDataError on failure. convert then binds each IncomeLogBean to a row.
 */
package com.dratatia.median.darkwebjy.ui.index.medialib.child

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.IncomeLogBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.view.XDividerItemDecoration
import com.dratatia.median.jyanwangnew.R
import app.network.NetworkClient
import kotlinx.coroutines.Job

@Deprecated(message = "has no this page!!")
class IncomeLogsFragment : BaseListFragment<Any>() {

    override fun getItemLayoutId(): Int {
        return R.layout.item_income_log
    }

    override fun loadData(): Job {
        val params = HashMap<String, String>()
        // page comes from the base class and is read when the request is built, so it must already
        // point at the page to fetch.
        params["page"] = page.toString()
        return NetworkClient.requestList(
            "user/incomeLog",
            IncomeLogBean::class.java,
            params,
            {
                onDataLoaded(it)
            },
            {
                onDataError()
            })

    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so this cast throws if anything other than an IncomeLogBean reaches
        // the adapter.
        item as IncomeLogBean
        // A null field becomes an empty string, so a recycled row is cleared instead of keeping
        // the text of its earlier item.
        helper.setText(R.id.tv_name, item.title ?: "").setText(R.id.tv_num, item.point ?: "")
            .setText(R.id.tv_payNum, item.desc ?: "")
            .setText(R.id.tv_time, item.created_at ?: "")
    }

    /**
     * Shown when the list is empty; it reads "no bills yet".
     */
    override fun getEmptyText(): String {
        return "还没有账单哦"
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // A divider between rows, drawn with the blogger divider drawable.
        return XDividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_line_blogger))
        }
    }
}
