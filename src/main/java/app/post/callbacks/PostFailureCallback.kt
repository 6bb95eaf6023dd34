/*
 * Reports false to the callback and updates the post view model's loading state without showing
 * any message; the exception is discarded.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.CommonUtils

class PostFailureCallback(
    private val callback: (success:Boolean) -> Unit,
    private val viewModel: PostViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        callback(false)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
