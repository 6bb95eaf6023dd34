/*
 * Close click for DarkEveryDialog that dismisses it and then resets its pager to the first page
 * without animation.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.DarkEveryDialog

internal class DarkEveryDialogCloseClick(private val dialog: DarkEveryDialog) :
    (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismissAllowingStateLoss()
        dialog.pager.setCurrentItem(0, false)
    }
}
