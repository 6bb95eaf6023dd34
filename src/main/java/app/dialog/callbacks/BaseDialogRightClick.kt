package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog

/**
 * The right button of a BaseDialog.
 */
class BaseDialogRightClick(private val dialog: BaseDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismisses first, then runs rightButtonBlock, so the block sees a closing dialog.
        dialog.dismiss()
        dialog.rightButtonBlock.invoke()
    }
}
