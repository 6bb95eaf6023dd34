package app.post.ai

import android.widget.RadioGroup
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import com.dratatia.median.jyanwangnew.R

class AiClearRadioListener(
    private val activity: PostAiClearClosethActivity
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_aiclearyifu_open) {
            activity.isPublic = "y"
        } else {
            activity.isPublic = "n"
        }
    }
}
