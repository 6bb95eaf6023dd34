package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog

class BaseDialogDismissClick(private val dialog: BaseDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismisses first, then runs leftButtonBlock, so the block sees a closing dialog.
        dialog.dismiss()
        dialog.leftButtonBlock.invoke()
    }
}
