/*
 * Sets the page model's sort state to true on a click, but only while the first sorting tab is
 * active; clicks on other tabs are ignored.
 */
package app.mine.favority.listener

import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity

class FavoriteTabClickListener(
    private val activity: FavoriteAndHistoryActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).currentTab == 0) {
            activity.viewModel().pageModel().sortState().value = true
        }
    }
}
