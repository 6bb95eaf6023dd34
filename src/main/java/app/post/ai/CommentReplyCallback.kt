/*
 * Finishes a reply by resetting commentMode to "comment" whatever the outcome, so the next send is
 * a plain comment. On success it also clears the input and shows a toast.
 */
package app.post.ai

import androidx.appcompat.widget.AppCompatEditText
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import common.util.AppUtils

class CommentReplyCallback(private val activity: PostDetailActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.commentMode = "comment"
        if (success) {
            activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).setText("")
            AppUtils.showToast("回复评论成功")
        }
    }
}
