/*
 * Reacts to a successful dislike request by inverting the dislike button's current selection,
 * storing the result in the loaded video's is_hate as "y" or "n", and publishing it through the
 * view model.
 */
package app.movie.actions

import android.view.View
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.view.text.ImageTextView

internal class DislikeToggleSuccess(
    private val viewModel: MovieDetailsViewModel,
    private val fragment: MovieDescFragment,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val newDislikeFlag = !(fragment.view?.findViewById<View>(R.id.itv_dislike) as ImageTextView).isSelected
        // Nothing changes when no video detail is loaded yet.
        viewModel.videoDetail.value?.let { video ->
            if (newDislikeFlag) {
                video.is_hate = "y"
            } else {
                video.is_hate = "n"
            }
            // Pushed through dislikeState so that observers redraw the button.
            viewModel.dislikeState.value = video.hasHate
        }
    }
}
