package app.post.ai

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity

class AiCanvasConfigObserver(private val activity: PostAiCanvasActivity) :
    Observer<AIPostConfigsBean> {
    override fun onChanged(it: AIPostConfigsBean) {
        activity.findViewById<TextView>(R.id.tv_aicanvas_bottomtips).text = it.ai_tips
        activity.findViewById<TextView>(R.id.tv_oneunit_pic_num).text =
            StringBuilder().append("(必填，一套图").append(it.ai_huihua_max_num).append("张)")
                .toString()
    }
}
