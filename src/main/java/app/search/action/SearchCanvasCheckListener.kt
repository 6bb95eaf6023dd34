/*
 * Reacts to the canvas radio group by rebuilding every page in the result activity's items list
 * with the layout for the checked option: long, normal group or short. Each page is replaced in
 * place by its index, and then the pager adapter is notified so the ViewPager shows the new pages.
 */
package app.search.action

import android.widget.RadioGroup
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.search.SearchResultActivity
import com.dratatia.median.jyanwangnew.R

/**
 * Replaces every result page with the layout matching the checked canvas option.
 */
class SearchCanvasCheckListener(
    val activity: SearchResultActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkId: Int) {
        // An id outside these three options leaves the items unchanged, but the adapter is still
        // notified.
        when (checkId) {
            R.id.rad_canvas_long -> {
                // The range is inclusive, so with 3 items i runs 0, 1, 2, and an empty list gives
                // an empty range with no calls.
                for (i: Int in 0..activity.items.size - 1) {
                    activity.items.set(i, activity.getLongCanvas(i))
                }
            }
            R.id.rad_canvas_group -> {
                for (i: Int in 0..activity.items.size - 1) {
                    activity.items.set(i, activity.getNormalCanvas(i))
                }
            }
            R.id.rad_canvas_short -> {
                for (i: Int in 0..activity.items.size - 1) {
                    activity.items.set(i, activity.getShortCanvas(i))
                }
            }
        }
        (activity.pagerAdapter.value as ViewPagerAdapter).notifyDataSetChanged()
    }
}
