/*
 * When the player reports that playback has completed on its own, calls the activity's bindVideo
 * with the same video and true.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

class AutoCompleteListener(private val activity: MovieDetailsActivity, private val video: VideoDetailBean) :
    FullPlayerView.VideoCallBack {

    override fun onAutoComplete() {
        activity.bindVideo(video, true)
    }

}
