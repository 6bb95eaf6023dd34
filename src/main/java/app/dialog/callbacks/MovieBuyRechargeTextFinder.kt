/*
 * Supplier that finds the tv_goRecharge TextView in MovieBuyDialog's contentView, searching again
 * on every invoke rather than caching the view.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog
import com.dratatia.median.jyanwangnew.R

internal class MovieBuyRechargeTextFinder(private val dialog: MovieBuyDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.contentView.findViewById(R.id.tv_goRecharge)
    }
}
