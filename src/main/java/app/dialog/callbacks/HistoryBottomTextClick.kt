/*
 * Text click for the history bottom sheet that closes the sheet first, then runs its onConfirm
 * action.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.HistoryBottomDialog

class HistoryBottomTextClick(private val dialog: HistoryBottomDialog) :
    (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismissAllowingStateLoss()
        dialog.onConfirm.invoke()
    }
}
