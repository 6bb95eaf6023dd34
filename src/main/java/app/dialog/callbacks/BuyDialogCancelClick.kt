/*
 * Cancel click for BuyDialog that reports a false result first and then dismisses, allowing state
 * loss so the dismiss works after state is saved.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.BuyDialog

internal class BuyDialogCancelClick(private val dialog: BuyDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.onResult(false)
        dialog.dismissAllowingStateLoss()
    }

}
