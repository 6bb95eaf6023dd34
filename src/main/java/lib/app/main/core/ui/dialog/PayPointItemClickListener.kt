/*
 * Marks the tapped row as the chosen payment kind in the sheet's adapter and redraws every row, so
 * the old choice loses its mark and the new one gains it.
 */
package lib.app.main.core.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.dialog.PayPointPaymentAdapter

/** Picks the tapped payment kind in the coin payment sheet. */
class PayPointItemClickListener(private val paymentAdapter: PayPointPaymentAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        paymentAdapter.selectedPosition = position
        paymentAdapter.notifyDataSetChanged()
    }
}
