/*
 * Pushes each new recharge payload into the fragment: the product list replaces the adapter data,
 * the first item becomes the selected product, the selected row's payments become the fragment's
 * payment methods, and both tip texts come from the payload.
 */
package app.wallet.recharge

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.darkwebjy.ui.wallet.RechargeFragment

class RechargeDataObserver(
    private val fragment: RechargeFragment
) : Observer<RechargeBean?> {
    override fun onChanged(bean: RechargeBean?) {
        fragment.groupAdapter.setNewData(bean?.products?.toMutableList())
        fragment.selectedProduct = fragment.groupAdapter.getItem(0)
        if (bean != null) {
            // Payments of the product the adapter currently marks as selected
            val current = fragment.groupAdapter.data.getOrNull(fragment.groupAdapter.selectedPosition)
            current?.let { product -> fragment.paymentMethods = product.payments }
        }
        // A null bean sets both tip texts to null.
        fragment.view?.findViewById<TextView>(R.id.txt_tips_pay)?.text = bean?.description
        fragment.view?.findViewById<TextView>(R.id.tv_paypoint_tips)?.text = bean?.point_tips
    }
}
