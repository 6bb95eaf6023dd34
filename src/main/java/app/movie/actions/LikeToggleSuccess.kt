package app.movie.actions

import android.view.View
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * Runs after a like request succeeds and flips has_love based on the thumbs-up button's current
 * selection.
 */
internal class LikeToggleSuccess(
    private val viewModel: MovieDetailsViewModel,
    private val fragment: MovieDescFragment,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val newLoveFlag = !(fragment.view?.findViewById<View>(R.id.itv_zan) as ImageTextView).isSelected
        viewModel.videoDetail.value?.let { video ->
            if (newLoveFlag) {
                video.has_love = "y"
            } else {
                video.has_love = "n"
                // The count is lowered only on unlike, and only when the value is numeric. A like
                // never raises it here.
                if (video.loveIsNum()) {
                    video.like = video.likeNum.minus(1).toString()
                }
            }
            // likeState is true only when the flag is exactly "y".
            viewModel.likeState.value = video.has_love == "y"
        }
    }
}
