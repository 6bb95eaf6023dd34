/*
 * Replay callback that hides the activity's rl_replay overlay and restarts playback on the
 * full_player view.
 */
package app.movie.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

class HidePlayerReplayLambda(private val activity: MovieDetailsActivity) :
    (ImageTextView) -> Unit {

    override fun invoke(view: ImageTextView) {
        activity.findViewById<ConstraintLayout>(R.id.rl_replay).visibility = View.GONE
        // The ImageTextView argument is ignored, and both views are found by id in the activity.
        activity.findViewById<FullPlayerView>(R.id.full_player).startPlayLogic()
    }
}
