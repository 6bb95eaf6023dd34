package app.post.ai

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment

class ChangeFaceConfigObserver(private val fragment: PostAiChangeFaceVideoFragment) :
    Observer<AIPostConfigsBean> {
    override fun onChanged(it: AIPostConfigsBean) {
        fragment.view?.findViewById<TextView>(R.id.tv_aivideo_changeface_bottomtips)!!.text =
            it.ai_tips
        fragment.view?.findViewById<TextView>(R.id.tv_aivideo_changeface_minnum)!!.text =
            StringBuilder().append("(必填，至少")
                .append(it.ai_change_video_min_face_num).append("张)").toString()
    }
}
