/*
 * Click callback that opens TorleRixActivity with the id of the video's user, using the fragment's
 * context.
 */
package app.movie.actions

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity

class OpenUserPostLambda(private val fragment: MovieDescFragment, private val video: VideoDetailBean?) : ((LinearLayout) -> Unit) {

    override fun invoke(layout: LinearLayout) {
        val context = fragment.requireContext()
        // video is nullable but is dereferenced with !!, so a null video throws here.
        val id: String = video!!.video_user.id
        TorleRixActivity.start(context, id)
    }

}
