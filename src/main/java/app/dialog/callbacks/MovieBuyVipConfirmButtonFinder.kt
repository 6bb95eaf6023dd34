/*
 * Supplier that looks up the btn view in MovieBuyVipDialog's contentView; the generic findViewById
 * casts the result, so the view with that id must be a GradientRoundCornerButton.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton
import com.dratatia.median.jyanwangnew.R

internal class MovieBuyVipConfirmButtonFinder(private val dialog: MovieBuyVipDialog) :
    () -> GradientRoundCornerButton {
    override fun invoke(): GradientRoundCornerButton {
        return dialog.contentView.findViewById(R.id.btn)
    }
}
