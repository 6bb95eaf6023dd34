package app.ui.index.darkplay.lambdas

import com.dratatia.median.darkwebjy.ui.index.darkplay.PostHomeViewModel

class PostHomeErrorLambda(
    val isInitial: Boolean,
    val viewModel: PostHomeViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        // The failure is otherwise dropped; only the first load's loading flag is reset, and
        // result keeps its last value.
        if (isInitial) {
            // Update the loading state of the initial load
            g.b.a.a.a.k0(false, null, false, 6, viewModel.loading)
        }
    }
}
