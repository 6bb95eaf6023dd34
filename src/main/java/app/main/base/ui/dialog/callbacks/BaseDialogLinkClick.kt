package app.main.base.ui.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog

/** The link: closes the dialog, then runs bottomMenuBlock. */
class BaseDialogLinkClick(private val dialog: BaseDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is dismissed before the block runs, so anything the block opens appears after
        // this dialog has closed.
        dialog.dismiss()
        dialog.bottomMenuBlock.invoke()
    }
}
