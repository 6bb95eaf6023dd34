/*
 * ImageView click handler that closes PayVipBottomSheetDialog with plain dismiss and ignores the
 * clicked view.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog

internal class PayVipDismissAction(private val dialog: PayVipBottomSheetDialog) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
    }
}
