/*
 * Stores the post's visibility on the activity: "y" when the open radio button is checked, "n" for
 * any other choice.
 */
package app.post.ai

import android.widget.RadioGroup
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity
import com.dratatia.median.jyanwangnew.R

class AiCanvasPublicToggleListener(private val activity: PostAiCanvasActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        activity.isPublic = if (checkedId == R.id.rb_aiclear_open) "y" else "n"
    }
}
