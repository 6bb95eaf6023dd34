/*
 * LinearLayout click handler that dismisses MovieBuyDialog before calling its buyVideo, so the
 * purchase starts with the dialog already closing.
 */
package app.dialog.callbacks

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog

internal class MovieBuyPurchaseAction(private val dialog: MovieBuyDialog) : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        dialog.dismissAllowingStateLoss()
        dialog.buyVideo()
    }
}
