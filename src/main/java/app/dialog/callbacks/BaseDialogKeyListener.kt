/*
 * Key listener that blocks the back key while the dialog is not cancelable.
 */
package app.dialog.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog

class BaseDialogKeyListener(private val dialog: BaseDialog) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press, and other keys return false.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            !dialog.cancelable
        } else false
    }
}
