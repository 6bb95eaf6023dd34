/*
 * TextView click handler that dismisses MovieBuyDialog and then starts BuyActivity. Its context
 * comes from requireContext, which throws if the fragment has no context.
 */
package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

internal class MovieBuyOpenAction(private val dialog: MovieBuyDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismissAllowingStateLoss()

        BuyActivity.start(dialog.requireContext())
    }
}
