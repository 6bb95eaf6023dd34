/*
 * Item click listener that ignores the adapter it is handed and records the tapped row as
 * paymentAdapter's selected index. It then redraws every row.
 */
package app.dialog.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog

internal class PaymentSelectListener(private val paymentAdapter: PayVipBottomSheetDialog.PaymentAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // selected is written first and corrected below, before any redraw. For example, position
        // 3 with two methods ends up as 0.
        paymentAdapter.selected = position
        // An out-of-range position falls back to the first payment method
        if (position >= paymentAdapter.data.size)
            paymentAdapter.selected = 0
        paymentAdapter.notifyDataSetChanged()
    }
}
