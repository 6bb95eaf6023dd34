package app.ui.index.found.listeners

import android.view.View
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity

/**
 * The large first video of a short group opens the play list of the group, starting at it; an
 * ad does nothing.
 */
class TopVideoClickListener(
    val bean: VideoItemBean,
    val adapter: DayPickStyleAdapter,
    val group: HomeVideoGroupBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!bean.isAd) {
            // Bean and group are fixed when the listener is made, so a tap opens what was bound
            // then; a null group id is sent empty.
            PlayListActivity.launch(adapter.context, bean.id, hashMapOf("group_id" to (group.id ?: "")))
        }
    }
}
