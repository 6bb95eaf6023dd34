/*
 * Handles a tap on a recharge product row by storing the position as the adapter's selection,
 * refreshing the list and giving the tapped product and its payment methods to the fragment.
 */
package app.wallet.recharge

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.darkwebjy.ui.wallet.RechargeFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class RechargeGroupClickListener(
    private val groupAdapter: RechargeFragment.GroupAdapter,
    private val fragment: RechargeFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the list of the adapter passed in, cast to the product type; a position
        // outside it throws before any state changes.
        val product = adapter.data[position] as RechargeBean.ProductsBean
        groupAdapter.selectedPosition = position
        // Fall back to the first item when the position is out of range
        if (position >= groupAdapter.data.size) {
            groupAdapter.selectedPosition = 0
        }
        // Rebinds every row, not just the tapped one, so the old and new selected rows both
        // redraw.
        groupAdapter.notifyDataSetChanged()
        fragment.selectedProduct = product
        fragment.paymentMethods = product.payments
    }
}
