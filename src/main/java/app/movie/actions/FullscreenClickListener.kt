/*
 * On click, finds the activity's full_player view and starts its window fullscreen, passing the
 * context of the player given at construction.
 */
package app.movie.actions

import android.view.View
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

class FullscreenClickListener(
    private val activity: MovieDetailsActivity,
    private val player: FullPlayerView,
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findViewById<FullPlayerView>(R.id.full_player).startWindowFullscreen(player.context, false, true)
    }

}
