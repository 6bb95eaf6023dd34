/*
 * Dismisses DarkEveryDialog on click, allowing state loss; unlike the close click, it leaves the
 * pager on its current page.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.DarkEveryDialog

internal class DarkEveryDialogDismissClick(private val dialog: DarkEveryDialog) :
    (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismissAllowingStateLoss()
    }

}
