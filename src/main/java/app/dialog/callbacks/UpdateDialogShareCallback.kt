package app.dialog.callbacks

import app.helper.AdClickHelper
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog
import common.share.ShareItem

class UpdateDialogShareCallback(private val dialog: UpdateDialog) :
    (ShareItem) -> Unit {
    override fun invoke(share: ShareItem) {
        // Opens the share item's content; requireContext throws if the dialog is detached.
        AdClickHelper.open(dialog.requireContext(), share.content)
    }
}
