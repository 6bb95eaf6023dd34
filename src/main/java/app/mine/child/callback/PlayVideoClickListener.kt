/*
 * Opens the playlist screen for a tapped video in a group, passing the video id and the group id
 * as parent data.
 */
package app.mine.child.callback

import android.widget.RelativeLayout
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment

class PlayVideoClickListener(
    private val videoItem: VideoItemBean,
    private val fragment: ChildGroupFragment,
    private val group: HomeVideoGroupBean
) : (RelativeLayout) -> Unit {
    override fun invoke(it: RelativeLayout) {
        // Ad entries are skipped, so tapping one does nothing here.
        if (!videoItem.isAd) {
            // A null group id becomes an empty string.
            val parentData = hashMapOf("group_id" to (group.id ?: ""))
            PlayListActivity.launcher.launch(fragment.requireContext(), videoItem.id, parentData)
        }
    }
}
