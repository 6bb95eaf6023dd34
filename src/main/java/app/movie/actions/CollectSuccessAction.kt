package app.movie.actions

import android.view.View
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * Runs after a collect request succeeds. It flips the state from the collect button's current
 * selection and changes the count to match; an answer that comes after the view is gone changes
 * nothing.
 */
internal class CollectSuccessAction(
    private val viewModel: MovieDetailsViewModel,
    private val fragment: MovieDescFragment,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val newFavoriteFlag = !(fragment.view?.findViewById<View>(R.id.itv_collect) as ImageTextView? ?: return).isSelected
        viewModel.videoDetail.value?.let { video ->
            if (newFavoriteFlag) {
                video.has_love = "y"
                // The count changes only when love holds a number, so a non-numeric value stays as
                // it is. For example, "12" becomes "13" on select and "11" on unselect.
                if (video.loveIsNum()) {
                    video.love = video.loveNum.plus(1).toString()
                }
            } else {
                video.has_love = "n"
                if (video.loveIsNum()) {
                    video.love = video.loveNum.minus(1).toString()
                }
            }
            // Publishes the count even when it wasn't changed.
            viewModel.loveCount.value = video.love
        }
    }
}
