/*
 * Link callback that ignores the link it receives and opens ChatDetailActivity from the dialog's
 * activity.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog

internal class PayVipChatOpener(private val dialog: PayVipBottomSheetDialog) : (String) -> Unit {
    override fun invoke(link: String) {
        ChatDetailActivity.start(dialog.activity)
    }
}
