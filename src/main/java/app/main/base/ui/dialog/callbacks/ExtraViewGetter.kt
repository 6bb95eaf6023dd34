/*
 * Serves the dialog's fl_extra view to callers that expect a no-argument function returning a
 * View.
 */
package app.main.base.ui.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

/** The extra area under the message. */
internal class ExtraViewGetter(private val dialog: BaseDialog) : () -> View {
    /**
     * Looked up again on each call; nothing is kept between calls.
     */
    override fun invoke(): View = dialog.findViewById<View>(R.id.fl_extra)
}
