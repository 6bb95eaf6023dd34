/*
 * Reloads the movie details from the stored bean when the text view is tapped, passing false as
 * the second argument.
 */
package app.movie.actions

import android.widget.TextView
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

class MovieDetailsRefreshAction(
    private val activity: MovieDetailsActivity,
    private val bean: VideoDetailBean
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        activity.refreshDetail(bean, false)
    }
}
