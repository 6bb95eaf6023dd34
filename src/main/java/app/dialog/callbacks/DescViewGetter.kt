/*
 * Finds tv_desc in MovieBuyDialog's contentView on every call and casts it to TextView. A null or
 * differently typed view fails the cast.
 */
package app.dialog.callbacks

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog
import com.dratatia.median.jyanwangnew.R

internal class DescViewGetter(private val dialog: MovieBuyDialog) : () -> TextView {
    override fun invoke(): TextView {
        return dialog.contentView.findViewById<View>(R.id.tv_desc) as TextView
    }
}
