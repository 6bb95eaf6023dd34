package app.post.ai

import android.annotation.SuppressLint
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.CommentListBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

/**
 * 回复评论：弹出输入框并记录被回复的评论
 */
@SuppressLint("SetTextI18n")
class ReplyCommentInputLambda(
    private val activity: PostDetailActivity,
    private val bean: CommentListBean,
) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).isFocusable = true
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).isFocusableInTouchMode = true
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).requestFocus()
        val imm: InputMethodManager =
            activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.findViewById<AppCompatEditText>(R.id.tv_input_comment), 0)
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).hint =
            StringBuilder().append("回复：").append(bean.nickname).append(": ").toString()
        activity.replyCommentId = bean.id
        PostDetailActivity.replyNickname = bean.nickname
        activity.commentMode = "reply"
    }
}
