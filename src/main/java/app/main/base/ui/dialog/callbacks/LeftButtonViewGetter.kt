/*
 * Serves the dialog's tv_left view, cast to TextView, through a no-argument function.
 */
package app.main.base.ui.dialog.callbacks

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

/** The left (confirm) button. */
internal class LeftButtonViewGetter(private val dialog: BaseDialog) : () -> TextView {
    /**
     * A view of another type under that id makes the cast throw, on every call.
     */
    override fun invoke(): TextView = dialog.findViewById<View>(R.id.tv_left) as TextView
}
