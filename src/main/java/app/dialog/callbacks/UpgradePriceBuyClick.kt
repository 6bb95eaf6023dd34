/*
 * Buy click that opens BuyActivity from the upgrade price dialog, then closes the dialog.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

class UpgradePriceBuyClick(private val dialog: UpgradePriceDialog) :
    (TextView?) -> Unit {
    override fun invoke(view: TextView?) {
        BuyActivity.start(dialog.requireContext())
        dialog.dismissAllowingStateLoss()
    }
}
