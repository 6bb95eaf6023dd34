package app.dialog.callbacks

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog
import io.github.armcha.autolink.AutoLinkItem

/**
 * A link in the update dialog's text: opens it.
 */
class UpdateDialogLinkClick(private val dialog: UpdateDialog) :
    (AutoLinkItem) -> Unit {
    override fun invoke(item: AutoLinkItem) {
        // Opens the link; requireContext throws if the dialog is detached.
        AdClickHelper.openLink(dialog.requireContext(), item.originalText)
    }
}
