/*
 * Text click that closes the update dialog, then runs its onTextClick action.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog

class UpdateDialogTextClick(private val dialog: UpdateDialog) :
    (TextView?) -> Unit {
    override fun invoke(view: TextView?) {
        dialog.dismissAllowingStateLoss()
        dialog.onTextClick.invoke()
    }
}
