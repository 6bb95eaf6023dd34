/*
 * After a comment is sent, a success clears the comment input box and reloads the comments for the
 * post id held on PostDetailActivity. A failure changes nothing.
 */
package app.post.ai

import androidx.appcompat.widget.AppCompatEditText
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class CommentRefreshCallback(
    private val activity: PostDetailActivity,
    private val viewModel: PostViewModel
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).setText("")
            viewModel.loadComments(PostDetailActivity.postId)
        }
    }
}
