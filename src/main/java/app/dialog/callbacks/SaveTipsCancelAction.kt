/*
 * Cancel handler for SaveTipsDialog that passes false to its callback while the dialog is still
 * open, then dismisses it with state loss allowed.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.SaveTipsDialog

internal class SaveTipsCancelAction(private val dialog: SaveTipsDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.callback(false)
        dialog.dismissAllowingStateLoss()
    }
}
