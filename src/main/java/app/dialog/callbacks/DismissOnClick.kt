/*
 * TextView click handler that only closes SelectBottomDialog, using dismissAllowingStateLoss; the
 * clicked view is unused.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.SelectBottomDialog

internal class DismissOnClick(private val dialog: SelectBottomDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismissAllowingStateLoss()
    }
}
