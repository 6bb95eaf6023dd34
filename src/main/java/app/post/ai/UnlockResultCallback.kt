/*
 * Hides the loading indicator. On success it opens UnlockWithBuyActivity with 3 and finishes the
 * canvas screen; on failure the screen stays open.
 */
package app.post.ai

import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity

class UnlockResultCallback(private val activity: PostAiCanvasActivity) : (Boolean) -> Unit {
    override fun invoke(unlock: Boolean) {
        activity.hideLoading()
        if (unlock) {
            UnlockWithBuyActivity.start(activity, 3)
            activity.finish()
        }
    }
}
