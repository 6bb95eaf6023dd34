/*
 * Handles a tap on the collect button: it marks the button selected at once, then, only for a
 * video not yet favorited, asks the view model to collect it, with CollectSuccessAction applying
 * the result and errors ignored.
 */
package app.movie.actions

import android.view.View
import android.widget.LinearLayout
import app.index.home.click.IgnoreExceptionHandler
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.view.text.ImageTextView

internal class FavoriteClickAction(
    private val fragment: MovieDescFragment,
    private val bean: VideoDetailBean,
    private val viewModel: MovieDetailsViewModel,
) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        (fragment.view?.findViewById<View>(R.id.itv_collect) as ImageTextView).isSelected = true
        if (bean.has_favorite == "n") {//如果原来是未收藏的，点击后应为收藏
            viewModel.collectMovie(
                id = bean.id ?: "",
                success = CollectSuccessAction(viewModel, fragment),
                error = IgnoreExceptionHandler,
                canvas = "long",
            )
        }
    }
}
