package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel

/**
 * Clears the loading state and resets the download id to empty.
 */
class ClearUrlOnErrorLambda(private val viewModel: MovieDetailsViewModel) : ((Exception) -> Unit){

    override fun invoke(p1: Exception) {
        g.b.a.a.a.k0(false, null, false, 6, viewModel.loadingState)
        viewModel.downloadVideoId.value = ""
    }

}
