/*
 * Confirm click that dismisses TagsDialog and then passes the selection adapter's data list to
 * onConfirm.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog

internal class TagsDialogConfirmClick(private val dialog: TagsDialog) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismiss()
        dialog.onConfirm(dialog.selection.data)
    }

}
