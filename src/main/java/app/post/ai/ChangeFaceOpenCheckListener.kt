package app.post.ai

import android.widget.RadioGroup
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment
import com.dratatia.median.jyanwangnew.R

class ChangeFaceOpenCheckListener(private val fragment: PostAiChangeFaceVideoFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_aivideochange_open -> {
                fragment.isPublic = "y"
            }
            else -> {
                fragment.isPublic = "n"
            }
        }
    }

}
