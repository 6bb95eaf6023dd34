/*
 * Ignores the link string it receives and starts ChatDetailActivity from the dialog's activity. It
 * does not dismiss PayPointBottomSheetDialog.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity
import com.dratatia.median.darkwebjy.ui.dialog.PayPointBottomSheetDialog

internal class ChatOpenAction(private val dialog: PayPointBottomSheetDialog) : (String) -> Unit {
    override fun invoke(link: String) {
        ChatDetailActivity.start(dialog.activity)
    }
}
