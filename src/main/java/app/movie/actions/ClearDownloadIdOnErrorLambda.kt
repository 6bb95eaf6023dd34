/*
 * Error callback for a download request: it turns the loading state off and empties the view
 * model's download video id.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import common.util.CommonUtils

class ClearDownloadIdOnErrorLambda(private val viewModel: MovieDetailsViewModel) : ((Exception) -> Unit){

    override fun invoke(exception: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.downloadVideoId.value = ""
    }

}
