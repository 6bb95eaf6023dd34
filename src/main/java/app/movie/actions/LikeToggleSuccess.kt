package app.movie.actions

import android.view.View
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * Runs after a like request succeeds and flips has_love based on the thumbs-up button's current
 * selection; an answer that comes after the view is gone changes nothing.
 */
internal class LikeToggleSuccess(
    private val viewModel: MovieDetailsViewModel,
    private val fragment: MovieDescFragment,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val newLoveFlag = !(fragment.view?.findViewById<View>(R.id.itv_zan) as ImageTextView? ?: return).isSelected
        viewModel.videoDetail.value?.let { video ->
            if (newLoveFlag) {
                video.has_love = "y"
                if (video.loveIsNum()) {
                    video.like = video.likeNum.plus(1).toString()
                }
            } else {
                video.has_love = "n"
                // The count is raised on like and lowered on unlike, only when the value is numeric.
                if (video.loveIsNum()) {
                    video.like = video.likeNum.minus(1).toString()
                }
            }
            // likeState is true only when the flag is exactly "y".
            viewModel.likeState.value = video.has_love == "y"
        }
    }
}
