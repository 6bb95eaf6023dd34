/*
 * Finds tv_subTitle through BaseDialog's findViewById on every call and casts it to TextView. The
 * cast throws when the view is absent.
 */
package app.dialog.callbacks

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

internal class SubTitleViewGetter(private val dialog: BaseDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.findViewById<View>(R.id.tv_subTitle) as TextView
    }
}
