/*
 * Click handler for an image view that opens the list player in a fullscreen window and casts the
 * result to HomePlayerView; the clicked view is not used.
 */
package app.playlist.actions

import android.widget.ImageView
import com.dratatia.median.darkwebjy.view.video.HomePlayerView
import com.dratatia.median.darkwebjy.view.video.ListPlayerView

class FullscreenClickAction(private val playerView: ListPlayerView) : ((ImageView) -> Unit) {
    override fun invoke(v: ImageView) {
        val fullscreenPlayer =
            playerView.startWindowFullscreen(playerView.context, false, true) as HomePlayerView
    }
}
