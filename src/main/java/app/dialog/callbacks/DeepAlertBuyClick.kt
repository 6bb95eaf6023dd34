/*
 * Buy click for DeepAlertDialog that dismisses it, rewinds its pager to page zero without
 * animation and then opens BuyActivity from the dialog's context.
 */
package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.DeepAlertDialog
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

internal class DeepAlertBuyClick(private val dialog: DeepAlertDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
        dialog.pager.setCurrentItem(0, false)
        BuyActivity.start(dialog.requireContext())

    }

}
