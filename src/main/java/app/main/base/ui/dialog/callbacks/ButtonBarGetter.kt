/*
 * Serves the dialog's ll_buttons view to callers that expect a no-argument function returning a
 * View.
 */
package app.main.base.ui.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

/** The bar of the three buttons. */
internal class ButtonBarGetter(private val dialog: BaseDialog) : () -> View {
    /**
     * Looked up on every call; nothing is cached.
     */
    override fun invoke(): View = dialog.findViewById<View>(R.id.ll_buttons)
}
