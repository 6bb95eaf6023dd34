/*
 * Rebuilds every page fragment of the video list in long or short canvas form when the radio
 * selection changes.
 */
package app.video.listeners

import android.widget.RadioGroup
import com.dratatia.median.jyanwangnew.R
import com.dratatia.median.darkwebjy.ui.index.home.child.VideoListActivity

class CanvasModeListener(private val activity: VideoListActivity): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            R.id.rad_canvas_long -> {
                // Each slot is replaced in place, so the page count stays the same.
                for (i in activity.fragments().indices) {
                    activity.fragments()[i] = activity.createLongFragment(i)
                }
            }
            R.id.rad_canvas_short -> {
                for (i in activity.fragments().indices) {
                    activity.fragments()[i] = activity.createShortFragment(i)
                }
            }
        }
        // The pager adapter is refreshed on every change, even for an id that neither branch
        // matches.
        activity.pagerAdapter.value.notifyDataSetChanged()
    }
}
