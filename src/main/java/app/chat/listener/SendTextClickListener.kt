/*
 * Sends the typed text as a "text" chat message when the send button is clicked. It shows a toast
 * instead when the input is blank.
 */
package app.chat.listener

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import common.util.AppUtils
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.request.ChatRequest
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

class SendTextClickListener(private val fragment: MessageDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The !! throws if the fragment has no view at click time. Trimming makes input that is
        // only whitespace count as empty.
        val content = fragment.view?.findViewById<AppCompatEditText>(R.id.ed_input)!!.text.toString().trim()
        if (!TextUtils.isEmpty(content)) {
            val bean = ChatRequest()
            bean.content = fragment.view?.findViewById<AppCompatEditText>(R.id.ed_input)!!.text.toString().trim()
            bean.type = "text"
            // sendMessage is the same path ImageUploadCallback uses for image messages; only the
            // type and content differ.
            fragment.sendMessage(bean)
        } else {
            AppUtils.showToast("内容不能为空")
        }
    }
}
