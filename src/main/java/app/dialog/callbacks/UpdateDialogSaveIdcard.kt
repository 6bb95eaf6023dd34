/*
 * Opens a new IdcardDialog on top of the update dialog, tagged SaveIdcardDialog.
 */
package app.dialog.callbacks

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog

class UpdateDialogSaveIdcard(private val dialog: UpdateDialog) :
    (LinearLayout?) -> Unit {
    override fun invoke(layout: LinearLayout?) {
        val fragment = IdcardDialog()
        // Using childFragmentManager ties the card dialog to the update dialog's lifecycle.
        fragment.show(dialog.childFragmentManager, "SaveIdcardDialog")
    }
}
