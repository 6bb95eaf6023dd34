/*
 * Does the same work as the message variant in reverse order: the loading state is updated before
 * the exception's message is shown as an error.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.AppUtils
import common.util.CommonUtils

class PostErrorToastCallback(private val viewModel: PostViewModel) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        AppUtils.showError(e.message)
    }
}
