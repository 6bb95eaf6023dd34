/*
 * Forwards each observed sort value to either the favorite or the history page model, depending on
 * which sorting tab is selected.
 */
package app.mine.history.listener

import androidx.lifecycle.Observer
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.history.HistoryActivity

class HistoryTabObserver(
    private val activity: HistoryActivity
) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (activity.findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).currentTab == 0) {
            // Tab 0 goes to favorites and any other tab goes to history; a null value is forwarded
            // as is.
            activity.favoriteViewModel().pageModel().sortState().value = b
        } else {
            activity.historyViewModel().pageModel().sortState().value = b
        }
    }
}
