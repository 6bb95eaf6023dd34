package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/**
 * Only the current position is kept, as the play position; the others are ignored.
 */
class PlaybackProgressListener(private val activity: MovieDetailsActivity) : GSYVideoProgressListener {

    override fun onProgress(
        progress: Int,
        secProgress: Int,
        currentPosition: Int,
        duration: Int,
    ) {
        activity.apply {
            viewModel.playPosition.postValue(currentPosition.toLong())
        }

    }
}
