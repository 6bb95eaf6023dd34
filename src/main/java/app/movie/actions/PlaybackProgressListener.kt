package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

/**
 * Only the offset argument is kept, as the play position; the others are ignored.
 */
class PlaybackProgressListener(private val activity: MovieDetailsActivity) : com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {

    override fun onProgress(
        position: Int,
        duration: Int,
        offset: Int,
        percent: Int,
    ) {
        activity.apply {
            viewModel.playPosition.postValue(offset.toLong())
        }

    }
}
