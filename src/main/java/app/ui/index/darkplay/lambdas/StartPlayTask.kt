/*
 * Runnable that starts playback on the given player view when it runs.
 */
package app.ui.index.darkplay.lambdas

import com.dratatia.median.darkwebjy.view.video.FullPlayerView

class StartPlayTask(private val playerView: FullPlayerView) : Runnable{
    override fun run() {
        playerView.startPlayLogic()
    }
}
