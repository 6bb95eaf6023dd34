package app.dialog.callbacks

import android.app.Dialog
import android.view.View

/** Closes [dialog] on a tap on the blank area above its sheet. */
class DialogViewClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}
