/*
 * Delivers a loaded comment reply: updates the post view model's loading state first, then sets
 * the bean on the reply LiveData, which requires running on the main thread.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.PostCommentReplyBean
import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.CommonUtils

class CommentReplyCallback(private val viewModel: PostViewModel) : (PostCommentReplyBean) -> Unit {
    override fun invoke(bean: PostCommentReplyBean) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.getCommentReplyLiveData().value=bean
    }
}
