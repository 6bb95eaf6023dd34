package app.dialog.callbacks

import androidx.appcompat.app.AlertDialog
import app.common.ext.click
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog
import com.dratatia.median.jyanwangnew.R

/**
 * Builds the movie purchase dialog: its price, "充值" opening the buy page and the buy row
 * closing it and running the purchase.
 */
internal class MovieBuyDialogFactory(private val dialog: MovieBuyDialog) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        // The price is shown as given, with the coin unit, e.g. 30 gives "30金币".
        dialog.priceView.text = "${dialog.price}金币"
        dialog.titleView.text = dialog.nickname
        // Both actions share click's 500 ms guard, so a quick second tap on either is ignored.
        dialog.tipView.click(block = MovieBuyOpenAction(dialog))
        dialog.container.click(block = MovieBuyPurchaseAction(dialog))
        return AlertDialog.Builder(dialog.requireContext(), R.style.dialog_center).setView(dialog.contentView).create()
    }
}
