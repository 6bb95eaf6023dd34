/*
 * Serves the dialog's et_input view, cast to EditText, through a no-argument function.
 */
package app.main.base.ui.dialog.callbacks

import android.view.View
import android.widget.EditText
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

/** The input field. */
internal class InputFieldGetter(private val dialog: BaseDialog) : () -> EditText {
    /**
     * A view of another type under that id makes the cast throw.
     */
    override fun invoke(): EditText = dialog.findViewById<View>(R.id.et_input) as EditText
}
