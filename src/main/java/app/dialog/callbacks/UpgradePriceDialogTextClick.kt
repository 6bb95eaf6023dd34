/*
 * Text click that runs onTextClick first, then closes the upgrade price dialog.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog

class UpgradePriceDialogTextClick(private val dialog: UpgradePriceDialog) :
    (TextView?) -> Unit {
    override fun invoke(view: TextView?) {
        dialog.onTextClick.invoke()
        dialog.dismissAllowingStateLoss()
    }
}
