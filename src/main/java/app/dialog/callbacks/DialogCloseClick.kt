package app.dialog.callbacks

import android.app.Dialog
import android.view.View

/** Closes [dialog] (its close icon, or a tap on the blank area above its sheet). */
class DialogCloseClick(private val dialog: Dialog) : (View) -> Unit {
    /**
     * Whatever view is passed in, the click only closes the dialog.
     */
    override fun invoke(view: View) = dialog.dismiss()
}
