/*
 * Switches the preview screen's full_player view to window fullscreen when clicked. The stored
 * player view supplies only the context for this call.
 */
package app.ui.preview.click

import android.view.View
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.preview.PreviewVideoActivity
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

/**
 * Switches the preview player into window fullscreen mode.
 */
class FullscreenClickListener(
    private val activity: PreviewVideoActivity,
    private val playerView: FullPlayerView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<FullPlayerView>(R.id.full_player)
            .startWindowFullscreen(playerView.context, false, true)
    }
}
