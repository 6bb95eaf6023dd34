/*
 * Confirm click for SubmitDialog that runs onConfirm first and then dismisses, allowing state loss
 * so it works after state is saved.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.SubmitDialog
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

internal class SubmitDialogConfirmClick(private val dialog: SubmitDialog) :
    (GradientRoundCornerButton) -> Unit {
    override fun invoke(view: GradientRoundCornerButton) {
        dialog.onConfirm()
        dialog.dismissAllowingStateLoss()
    }

}
