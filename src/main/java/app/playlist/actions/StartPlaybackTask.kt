/*
 * Runnable that starts the given list player's play logic when it runs.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.view.video.ListPlayerView

class StartPlaybackTask(private val playerView: ListPlayerView) : Runnable {
    override fun run() {
        playerView.startPlayLogic()
    }
}
