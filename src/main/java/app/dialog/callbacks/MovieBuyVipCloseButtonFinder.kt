/*
 * Supplier that looks up the btnClose ImageView in MovieBuyVipDialog's contentView, searching
 * again on each invoke rather than caching the view.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog
import com.dratatia.median.jyanwangnew.R

internal class MovieBuyVipCloseButtonFinder(private val dialog: MovieBuyVipDialog) :
    () -> ImageView {
    override fun invoke(): ImageView {
        return dialog.contentView.findViewById(R.id.btnClose)
    }
}
