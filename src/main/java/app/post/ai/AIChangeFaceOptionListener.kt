/*
 * Maps the face-change visibility radio group to the fragment's isPublic flag: "y" for the open
 * button, "n" for any other checked id.
 */
package app.post.ai

import android.widget.RadioGroup
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.dratatia.median.jyanwangnew.R

class AIChangeFaceOptionListener(
    private val fragment: PostAIChangeFacePicFragment,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_aichangeface_open) {
            fragment.isPublic = "y"
        } else {
            fragment.isPublic = "n"
        }
    }
}
