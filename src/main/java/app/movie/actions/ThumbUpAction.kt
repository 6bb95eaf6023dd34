/*
 * Handles a thumbs-up tap by sending doLike with "1" for the video; LikeToggleSuccess flips the
 * like state on success and failures are ignored.
 */
package app.movie.actions

import android.widget.LinearLayout
import app.index.home.click.IgnoreExceptionHandler
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel

internal class ThumbUpAction(
    private val viewModel: MovieDetailsViewModel,
    private val bean: VideoDetailBean,
    private val fragment: MovieDescFragment,
) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        // A missing id is sent as an empty string.
        viewModel.doLike(
            bean.id ?: "",
            "1",
            LikeToggleSuccess(viewModel, fragment),
            IgnoreExceptionHandler,
        )
    }
}
