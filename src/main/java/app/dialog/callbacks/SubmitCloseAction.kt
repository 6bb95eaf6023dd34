/*
 * ImageView click handler that closes SubmitDialog with dismissAllowingStateLoss and ignores the
 * view.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.SubmitDialog

internal class SubmitCloseAction(private val dialog: SubmitDialog) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismissAllowingStateLoss()
    }
}
