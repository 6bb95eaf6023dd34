/*
 * Confirm click that submits the movie VIP purchase, then closes the dialog.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

class MovieBuyVipConfirmClick(private val dialog: MovieBuyVipDialog) :
    (GradientRoundCornerButton) -> Unit {
    override fun invoke(view: GradientRoundCornerButton) {
        dialog.submit()
        dialog.dismissAllowingStateLoss()
    }
}
