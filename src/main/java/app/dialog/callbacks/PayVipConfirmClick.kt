/*
 * Confirm click for the VIP payment sheet. It dismisses the sheet, reads the selected payment
 * method and, when a method and a group both exist, starts payment with PayVipBuyResponseHandler.
 */
package app.dialog.callbacks

import android.widget.TextView
import common.util.AppUtils
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog

internal class PayVipConfirmClick(private val dialog: PayVipBottomSheetDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        val group=dialog.group
        // Any exception from the lookup, such as an out-of-range selectedPosition like -1, becomes
        // null and shows the choose-a-payment toast.
        var payment =
            try {
                dialog.paymentAdapter.data[dialog.paymentAdapter.selectedPosition]
            } catch (e: Exception) {
                null
            }
        if (payment == null) {
            AppUtils.showToast("请选择支付方式")
        } else {
            // With a null group, nothing further happens after the dismiss.
            group?.let {
                dialog.payHelper.pay(
                    payment,
                    it,
                    PayVipBuyResponseHandler(
                        dialog
                    )
                )
            }
        }
    }
}
