/*
 * Button click that closes the post VIP dialog without starting a purchase.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

class PostVipButtonDismiss(private val dialog: PostVipDialog) :
    (GradientRoundCornerButton) -> Unit {
    override fun invoke(view: GradientRoundCornerButton) {
        dialog.dismissAllowingStateLoss()
    }
}
