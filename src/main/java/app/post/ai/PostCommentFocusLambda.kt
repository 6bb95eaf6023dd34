package app.post.ai

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class PostCommentFocusLambda(
    private val activity: PostDetailActivity
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).isFocusable = true
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).isFocusableInTouchMode = true
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).requestFocus()
        val inputMethodManager = activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(activity.findViewById<AppCompatEditText>(R.id.tv_input_comment), 0)
    }
}
