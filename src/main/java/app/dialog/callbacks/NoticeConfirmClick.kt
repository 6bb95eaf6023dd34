package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.NoticeDialog

/** The notice's confirm button: closes the notice. */
class NoticeConfirmClick(private val dialog: NoticeDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The state-loss form lets the notice close even after its host has saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
