/*
 * Success callback for adding a history record: it logs only the view model's current play
 * position and ignores the result string.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import logging.Logger

class HistoryAddedLambda(private val viewModel: MovieDetailsViewModel) :
    ((String) -> Unit) {
    override fun invoke(result: String) {
        Logger.log("添加历史成功:" + viewModel.playPosition.value)
    }

}
