/*
 * Shows the exception's own message as an error and then updates the post view model's loading
 * state; no caller callback is notified.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.AppUtils
import common.util.CommonUtils

class PostErrorMessageCallback(private val viewModel: PostViewModel) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        AppUtils.showError(e.message)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }

}
