/*
 * Builds the AlertDialog behind PostVipDialog around its contentView and sets the title from tip.
 * Confirm is wired to gotoBuy and cancel to dismiss, and the dialog gets a 0.8 dim and the
 * bottom-show animation.
 */
package app.dialog.callbacks

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.common.ext.click
import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.jyanwangnew.R

internal class PostVipDialogFactory(private val dialog: PostVipDialog) : () -> Dialog {
    override fun invoke(): Dialog {
        val alertDialog =
            AlertDialog.Builder(dialog.requireContext(), R.style.dialog_center).setView(dialog.contentView)
                .create()
        dialog.titleView.text = dialog.tip
            // Unlike cancel, confirm does not call dismiss here.
            dialog.confirmButton.click {
                dialog.gotoBuy()
            }
            dialog.cancelButton.click {
                dialog.dismiss()
            }
        alertDialog.window?.setDimAmount(0.8f)
        alertDialog.window?.attributes?.windowAnimations = R.style.BottomShowAnimation //添加动画
        return alertDialog
    }
}
