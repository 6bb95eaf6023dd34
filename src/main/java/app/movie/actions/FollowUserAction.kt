/*
 * Toggles following the video's uploader: flips is_follow on the bean, relabels and recolors the
 * follow button, then sends the toggle through the view model with FollowResultAction handling the
 * reply.
 */
package app.movie.actions

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel

internal class FollowUserAction(
    private val videoBean: VideoDetailBean?,
    private val fragment: MovieDescFragment,
    private val viewModel: MovieDetailsViewModel,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // Anything but "y", including a missing user, counts as not followed.
        if (videoBean?.video_user?.is_follow == "y") {
            videoBean?.video_user?.is_follow = "n"
            (fragment.view?.findViewById<View>(R.id.itv_postuser_follow) as TextView).text = "关注"
        } else {
            videoBean?.video_user?.is_follow = "y"
            (fragment.view?.findViewById<View>(R.id.itv_postuser_follow) as TextView).text = "已关注"
        }
        (fragment.view?.findViewById<View>(R.id.itv_postuser_follow) as TextView).setTextColor(
            if (videoBean?.video_user?.is_follow == "y") fragment.resources.getColor(com.dratatia.median.jyanwangnew.R.color.color_gold_main) else fragment.resources.getColor(
                com.dratatia.median.jyanwangnew.R.color.color_gold_main_nearnew
            )
        )
        //关注
        videoBean?.video_user?.let { userBean ->
            userBean.id?.let { id ->
                viewModel.toggleFollowUser(id, FollowResultAction(fragment))
            }
        }
    }
}
