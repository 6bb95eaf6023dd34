/*
 * Buy click that opens BuyActivity, then closes the post VIP dialog.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

class PostVipBuyClick(private val dialog: PostVipDialog) :
    (GradientRoundCornerButton) -> Unit {
    override fun invoke(view: GradientRoundCornerButton) {
        // requireContext throws if the dialog is no longer attached, and then the dismiss call
        // never runs.
        BuyActivity.start(dialog.requireContext())
        dialog.dismissAllowingStateLoss()
    }
}
