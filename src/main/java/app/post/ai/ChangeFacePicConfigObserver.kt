package app.post.ai

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment

/**
 * Fills the tip text and minimum-count labels from the AI config.
 */
class ChangeFacePicConfigObserver(
    private val fragment: PostAIChangeFacePicFragment,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // An unchecked cast; a null or other type throws here.
        val bean = value as AIPostConfigsBean
        // The `!!` throws if the fragment has no view when the config arrives.
        fragment.view?.findViewById<TextView>(R.id.tv_aichangeface_bottomtips)!!.text = bean.ai_tips
        // Example: an ai_change_min_face_num of 1 shows "(必填，至少1张)".
        fragment.view?.findViewById<TextView>(R.id.tv_aichangeface_basemin)!!.text =
            "(必填，至少" + bean.ai_change_min_face_num + "张)"
        fragment.view?.findViewById<TextView>(R.id.tv_aichangeface_minface)!!.text =
            "(必填，至少" + bean.ai_change_min_num + "张)"
    }
}
