/*
 * Handles a click on a list item. Ad items open bean.ad.link through AdClickHelper with the
 * fragment's context; other items launch PlayListActivity with the bean's video_id.
 */
package app.mine.callbacks

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.mine.RemoveShortVideoListFragment

class VideoItemClickAction(
	private val bean: VideoItemBean,
	private val fragment: RemoveShortVideoListFragment
) : () -> Unit {
	override fun invoke() {
		// requireContext and requireActivity throw if the fragment is not attached.
		if (this.bean.isAd) {
            AdClickHelper.openLink(fragment.requireContext(), this.bean.ad.link)
        } else {
			PlayListActivity.launch(
				fragment.requireActivity(),
				this.bean.video_id
			)
		}
    }
}
