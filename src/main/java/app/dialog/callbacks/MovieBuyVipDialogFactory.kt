/*
 * Creates the AlertDialog behind MovieBuyVipDialog by reusing the fragment's contentView, title
 * view and button views, wiring the buttons before returning the dialog.
 */
package app.dialog.callbacks

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.common.ext.click
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog
import com.dratatia.median.jyanwangnew.R

/**
 * Builds the centred dialog around contentView; confirm runs submit, and both buttons dismiss.
 */
internal class MovieBuyVipDialogFactory(private val dialog: MovieBuyVipDialog) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        val alertDialog =
            AlertDialog.Builder(dialog.requireContext(), R.style.dialog_center).setView(dialog.contentView)
                .create()
        // The title is taken from the dialog's tip each time the dialog is built.
        dialog.titleView.text = dialog.tip
        // submit is called before dismiss, so the submit work starts before the dialog closes.
        dialog.submitButton.click {
            dialog.submit()
            dialog.dismiss()
        }
        dialog.closeButton.click {
            dialog.dismiss()
        }
        // A zero dim leaves the content behind the dialog fully visible, unlike
        // PostVipDialogFactory, which dims at 0.8.
        alertDialog.window?.setDimAmount(0f)
        alertDialog.window?.attributes?.windowAnimations = R.style.BottomShowAnimation //添加动画
        return alertDialog
    }
}
