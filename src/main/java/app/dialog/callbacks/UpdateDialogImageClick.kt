/*
 * Image click that closes the update dialog, then runs its onImageClick action.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog

class UpdateDialogImageClick(private val dialog: UpdateDialog) :
    (ImageView?) -> Unit {
    override fun invoke(view: ImageView?) {
        dialog.dismissAllowingStateLoss()
        dialog.onImageClick.invoke()
    }
}
