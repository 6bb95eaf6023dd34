/*
 * Listener that closes SelectBottomDialog through plain dismiss, unlike SelectDismissSafeListener,
 * which uses dismissAllowingStateLoss.
 */
package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.SelectBottomDialog

internal class SelectDismissListener(private val dialog: SelectBottomDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
