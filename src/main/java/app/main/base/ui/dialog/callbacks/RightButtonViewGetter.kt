/*
 * Serves the dialog's tv_right view, cast to TextView, through a no-argument function.
 */
package app.main.base.ui.dialog.callbacks

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

/** The right button. */
internal class RightButtonViewGetter(private val dialog: BaseDialog) : () -> TextView {
    /**
     * A view of another type under that id makes the cast throw.
     */
    override fun invoke(): TextView = dialog.findViewById<View>(R.id.tv_right) as TextView
}
