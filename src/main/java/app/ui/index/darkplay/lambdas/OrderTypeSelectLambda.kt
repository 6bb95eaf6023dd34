/*
 * On tap, marks this holder's row as the adapter's selection and rebinds every row, so the
 * previously selected one is redrawn too. It then parses the order's JSON filter and passes its
 * order value, or an empty string, to the fragment's search list.
 */
package app.ui.index.darkplay.lambdas

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.darkplay.OrderTypeAdapter

//点击筛选事件
class OrderTypeSelectLambda(
    private val adapter: OrderTypeAdapter,
    private val holder: BaseViewHolder,
    private val bean: PostHomeResponse.OrdersBean,
    private val fragment: DarkTabSingleFragment
) : () -> Unit {
    override fun invoke() {
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyDataSetChanged()
        // With no filter string, only the selection changes and no order is applied.
        if (bean.filter != null) {

            val mFilterBean =
                Gson().fromJson<PostHomeResponse.FilterBean>(bean.filter, PostHomeResponse.FilterBean::class.java)
            // A missing or empty order clears the filter.
            if (!mFilterBean.order.isNullOrEmpty()) {
                fragment.searchPostListFragment.applyOrderFilter(
                    mFilterBean.order!!,
                    DarkTabSingleFragment.searchTypeKey
                )
            } else {
                fragment.searchPostListFragment.applyOrderFilter("", DarkTabSingleFragment.searchTypeKey)
            }
        }
    }
}
