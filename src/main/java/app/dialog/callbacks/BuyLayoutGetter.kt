/*
 * Finds ll_buy in MovieBuyDialog's contentView on each call and casts it to LinearLayout. The cast
 * throws if the view is missing or is another type.
 */
package app.dialog.callbacks

import android.view.View
import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog
import com.dratatia.median.jyanwangnew.R

internal class BuyLayoutGetter(private val dialog: MovieBuyDialog) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return dialog.contentView.findViewById<View>(R.id.ll_buy) as LinearLayout
    }
}
