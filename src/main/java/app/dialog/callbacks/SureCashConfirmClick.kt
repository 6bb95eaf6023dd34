/*
 * Confirm click for SureCashDialog that dismisses first and then calls onSure, the reverse of
 * SubmitDialog's confirm order.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.SureCashDialog

internal class SureCashConfirmClick(private val dialog: SureCashDialog) :
    (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismissAllowingStateLoss()
        dialog.onSure()

    }
}
