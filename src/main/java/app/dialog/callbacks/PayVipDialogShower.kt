/*
 * Sets up builder.value with the dialog's cancelable flag, a negative button that has no listener,
 * and a positive button handled by DefaultClickAction, then shows it.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog

internal class PayVipDialogShower(private val dialog: PayVipBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.builder.value.apply{
            cancelable(dialog.cancelable)
            negativeButton("取消", null)
            positiveButton("已支付", DefaultClickAction)
            show()
        }
    }
}
