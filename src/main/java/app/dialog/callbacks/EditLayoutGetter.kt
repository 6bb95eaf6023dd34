/*
 * Finds rl_edit through BaseDialog's own findViewById, not a content view, and casts it to
 * RelativeLayout. The cast throws when the view is absent.
 */
package app.dialog.callbacks

import android.view.View
import android.widget.RelativeLayout
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

internal class EditLayoutGetter(private val dialog: BaseDialog) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout {
        return dialog.findViewById<View>(R.id.rl_edit) as RelativeLayout
    }
}
