/*
 * Text click that only closes the history bottom sheet and runs no confirm action.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.HistoryBottomDialog

class HistoryBottomTextDismiss(private val dialog: HistoryBottomDialog) :
    (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismissAllowingStateLoss()
    }
}
