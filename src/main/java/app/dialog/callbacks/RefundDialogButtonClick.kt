/*
 * Button click that forwards to the refund dialog's onRefund action and does not close the dialog
 * itself.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.RefundDialog
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

class RefundDialogButtonClick(private val dialog: RefundDialog) :
    (GradientRoundCornerButton?) -> Unit {
    override fun invoke(view: GradientRoundCornerButton?) {
        dialog.onRefund.invoke()
    }
}
