/*
 * Opens ShareActivity from the fragment's context when tapped; the tapped view is not used.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import com.dratatia.median.darkwebjy.view.text.ImageTextView

internal class ShareVideoAction(
    private val fragment: PlayListFragment
) : (ImageTextView) -> Unit {

    override fun invoke(view: ImageTextView) {
        ShareActivity.start(fragment.requireContext())
    }
}
