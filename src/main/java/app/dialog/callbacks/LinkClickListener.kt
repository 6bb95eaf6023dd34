package app.dialog.callbacks

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.dialog.NoticeDialog
import io.github.armcha.autolink.AutoLinkItem

/** A link in the notice's text: opens it. */
class LinkClickListener(private val dialog: NoticeDialog) : (AutoLinkItem) -> Unit {
    override fun invoke(item: AutoLinkItem) {
        // Passes the link exactly as it is written in the notice's text.
        AdClickHelper.openLink(dialog.requireContext(), item.originalText)
    }
}
