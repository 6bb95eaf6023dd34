/*
 * Handles a successful comment: shows a fixed success message, reports true to the callback, then
 * updates the post view model's loading state; the response string is unused.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.AppUtils
import common.util.CommonUtils

class CommentSuccessCallback(
    private val callback: (success: Boolean) -> Unit,
    private val viewModel: PostViewModel
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        AppUtils.showSuccess("评论成功")
        callback(true)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
