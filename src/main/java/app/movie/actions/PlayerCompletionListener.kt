/*
 * Receives the full player's completion event, and onCompletion takes no action.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

class PlayerCompletionListener(private val activity: MovieDetailsActivity) :
    FullPlayerView.OnCompletionListener {

    override fun onCompletion() {

    }

}
