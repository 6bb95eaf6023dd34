package app.main.base.ui.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog

/** The middle button: closes the dialog, then runs negativeBlock. */
class BaseDialogMiddleClick(private val dialog: BaseDialog) : View.OnClickListener {
    /**
     * This mirrors the link handler: it dismisses first, then runs negativeBlock.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.negativeBlock.invoke()
    }
}
