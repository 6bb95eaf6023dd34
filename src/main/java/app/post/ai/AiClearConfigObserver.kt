/*
 * Each time the observed config changes, it writes the screen's bottom tips and the max-count
 * label.
 */
package app.post.ai

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity

class AiClearConfigObserver(
    private val activity: PostAiClearClosethActivity
) : Observer<Any> {
    override fun onChanged(data: Any) {
        // Any other posted type makes this cast throw.
        val vo = data as AIPostConfigsBean
        activity.findViewById<TextView>(R.id.tv_bottom_tips_aiclear).text = vo.ai_tips
        // Example: ai_quyi_max_num 5 gives "(必填，最多5张)".
        activity.findViewById<TextView>(R.id.iv_aiclear_max).text =
            StringBuilder("(必填，最多").append(vo.ai_quyi_max_num).append("张)").toString()
    }
}
