/*
 * Success callback for a post-home request: an initial load first clears the loading state, then
 * the response is published to the view model's result.
 */
package app.ui.index.darkplay.lambdas

import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import common.util.CommonUtils

class PostHomeSuccessLambda(
    val isInitial: Boolean,
    val viewModel: PostHomeViewModel
) : (PostHomeResponse?) -> Unit {
    override fun invoke(response: PostHomeResponse?) {
        if (isInitial) {
            // Update the loading state of the initial load
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
        // A null response leaves whatever result the view model already holds.
        response?.let {
            viewModel.result.value = it
        }
    }
}
