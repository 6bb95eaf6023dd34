/*
 * Handles a tap on an order-type item. It marks that row as selected and redraws the list. It then
 * parses the item's JSON filter and passes its order, with the current search type, to the post
 * list fragment.
 */
package app.community.listeners

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.post.CommunityTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.post.CommunityTabSingleFragment.OrderTypeAdapter

class OrderFilterSelector(
    private val adapter: OrderTypeAdapter,
    private val holder: BaseViewHolder,
    private val bean: PostHomeResponse.OrdersBean,
    private val fragment: CommunityTabSingleFragment
) : () -> Unit {
    override fun invoke() {
        // The holder's adapter position at tap time becomes the selected index.
        // notifyDataSetChanged redraws every row, so the old selection is cleared.
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyDataSetChanged()
        // With a null filter string no order is applied, but the selection still moves.
        bean.filter?.run {
            // filter is a JSON string that is parsed into FilterBean here.
            val filterBean = Gson().fromJson(this, PostHomeResponse.FilterBean::class.java)
            // A missing or empty order is passed as an empty order.
            if (!filterBean.order.isNullOrEmpty()){
                fragment.searchPostListFragment.applyOrderFilter(
                    filterBean.order,
                    CommunityTabSingleFragment.searchType
                )
            }else {
                fragment.searchPostListFragment.applyOrderFilter(
                    "",
                    CommunityTabSingleFragment.searchType
                )
            }
        }

    }
}
