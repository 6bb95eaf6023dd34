/*
 * Opens PlayListActivity when a video inside a search result group is tapped, passing the video id
 * and the group's id under group_id as an extra parameter. Items flagged as ads are ignored.
 */
package app.search.action

import android.widget.RelativeLayout
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment

class PlayListClickAction(val item: VideoItemBean, val fragment: SearchResultGroupFragment, val bean: HomeVideoGroupBean) :
    (RelativeLayout) -> Unit {
    override fun invoke(view: RelativeLayout) {
        if (!item.isAd) PlayListActivity.launcher.launch(
            fragment.requireContext(),
            item.id,
            hashMapOf<String, String>().apply {
                // A group without an id sends an empty group_id instead of leaving the key out.
                put("group_id", bean.id ?: "")
            }
        )
    }

}
