/*
 * Listener that closes SelectBottomDialog with dismissAllowingStateLoss, so the close does not
 * fail after the host's state is saved.
 */
package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.SelectBottomDialog

internal class SelectDismissSafeListener(private val dialog: SelectBottomDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
