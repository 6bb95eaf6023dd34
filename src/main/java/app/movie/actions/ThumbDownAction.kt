/*
 * Handles a thumbs-down tap: an already liked video is refused with a toast; otherwise doLike is
 * sent with "-1" and DislikeToggleSuccess applies the result.
 */
package app.movie.actions

import app.index.home.click.IgnoreExceptionHandler
import common.util.AppUtils
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.view.text.ImageTextView

internal class ThumbDownAction(
    private val bean: VideoDetailBean,
    private val viewModel: MovieDetailsViewModel,
    private val fragment: MovieDescFragment,
) : (ImageTextView) -> Unit {
    override fun invoke(view: ImageTextView) {
        if (bean.has_love == "y") {// 已点赞，不能踩
            AppUtils.showToast("你已赞")
            return
        }
        // Failures are ignored and leave the state as it was; a missing id is sent as an empty
        // string.
        viewModel.doLike(
            bean.id ?: "",
            "-1",
            DislikeToggleSuccess(viewModel, fragment),
            IgnoreExceptionHandler,
        )
    }
}
