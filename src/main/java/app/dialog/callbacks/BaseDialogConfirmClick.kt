/*
 * Confirm-button listener that closes the dialog and then runs its positive action.
 */
package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog

class BaseDialogConfirmClick(private val dialog: BaseDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The input text goes to enterBlock only when hint is non-null.
        if (dialog.hint != null) {
            dialog.enterBlock.invoke(dialog.inputField.text.toString())
        }
        dialog.dismiss()
        dialog.positiveBlock.invoke()
    }
}
