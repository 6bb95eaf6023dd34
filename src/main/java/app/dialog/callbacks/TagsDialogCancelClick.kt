/*
 * Cancel click for TagsDialog that hides the soft keyboard for the ClearEditText before
 * dismissing, without touching the tag selection.
 */
package app.dialog.callbacks

import android.view.View
import support.util.KeyboardUtils
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog
import com.qunidayede.supportlibrary.widget.ClearEditText

internal class TagsDialogCancelClick(private val editText: ClearEditText, private val dialog: TagsDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        KeyboardUtils.hideKeyboard(editText)
        dialog.dismiss()

    }

}
