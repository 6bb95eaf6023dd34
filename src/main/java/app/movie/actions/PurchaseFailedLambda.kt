package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel

class PurchaseFailedLambda(private val viewModel: MovieDetailsViewModel) : ((Exception) -> Unit) {

    /**
     * Shows a failure message and clears the loading state.
     */
    override fun invoke(p1: Exception) {
        g.h.a.a.p1.e_2.h1("购买失败")
        g.b.a.a.a.k0(false, null, false, 6, viewModel.loadingState)
    }

}
