/*
 * Same as PayVipDismissAction but typed for any View: it calls dismiss and ignores the view.
 */
package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog

internal class PayVipDismissClick(private val dialog: PayVipBottomSheetDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
