/*
 * Error callback for a post-home request: on an initial load it clears the view model's loading
 * state; otherwise the exception is dropped without any effect.
 */
package app.ui.index.darkplay.lambdas

import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import common.util.CommonUtils

class PostHomeErrorLambda(
    val isInitial: Boolean,
    val viewModel: PostHomeViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        if (isInitial) {
            // Update the loading state of the initial load
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
    }
}
