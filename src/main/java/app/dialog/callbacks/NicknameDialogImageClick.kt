/*
 * Image click that closes the nickname dialog without submitting anything.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.NicknameDialog

class NicknameDialogImageClick(private val dialog: NicknameDialog) :
    (ImageView?) -> Unit {
    override fun invoke(view: ImageView?) {
        dialog.dismissAllowingStateLoss()
    }
}
