/*
 * Click callback that ignores the tapped layout and opens the purchase page through
 * BuyActivity.start from the movie details activity.
 */
package app.movie.actions

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

class OpenBuyPageLambda(private val activity: MovieDetailsActivity) : (LinearLayout) -> Unit {

    override fun invoke(layout: LinearLayout) {
        BuyActivity.start(activity)
    }

}
