/*
 * Close click for DeepAlertDialog that dismisses it and resets the pager to page zero; it matches
 * the buy click but does not open BuyActivity.
 */
package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.DeepAlertDialog

internal class DeepAlertDialogCloseClick(private val dialog: DeepAlertDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
        dialog.pager.setCurrentItem(0, false)
    }
}
