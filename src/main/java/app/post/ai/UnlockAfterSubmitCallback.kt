/*
 * Ends a face-change submit by hiding the fragment's loading. On success it opens
 * UnlockWithBuyActivity with argument 3 and finishes the host activity; on failure the screen
 * stays open.
 */
package app.post.ai

import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity

class UnlockAfterSubmitCallback(private val fragment: PostAIChangeFacePicFragment) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.hideLoading()
        if (result) {
            UnlockWithBuyActivity.start(fragment.requireContext(), 3)
            fragment.activity?.finish()
        }
    }

}
