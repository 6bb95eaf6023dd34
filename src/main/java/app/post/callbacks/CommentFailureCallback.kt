/*
 * Handles a failed comment: shows a fixed error message first, then reports false to the callback,
 * then updates the post view model's loading state; the exception is never read.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.AppUtils
import common.util.CommonUtils

class CommentFailureCallback(
    private val callback: (success: Boolean) -> Unit,
    private val viewModel: PostViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        AppUtils.showError("评论失败")
        callback(false)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
