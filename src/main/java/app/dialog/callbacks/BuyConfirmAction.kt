/*
 * Handles a TextView click on BuyDialog by calling onConfirm(true) first and then closing the
 * dialog with dismissAllowingStateLoss.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.BuyDialog

internal class BuyConfirmAction(private val dialog: BuyDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.apply {
            onConfirm(true)
            dismissAllowingStateLoss()
        }
    }
}
