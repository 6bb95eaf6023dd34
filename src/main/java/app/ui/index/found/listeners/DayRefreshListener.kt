/*
 * Pull-to-refresh handler for the day screen: it asks the day pick list fragment to refresh, then
 * hides the spinner.
 */
package app.ui.index.found.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.found.DayFragment
import com.dratatia.median.darkwebjy.ui.index.found.DayPickListFragment

class DayRefreshListener(
    val fragment: DayFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (fragment.dayListFragment.value as DayPickListFragment).refresh()
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!
            .apply {
                // Cleared at once, so the spinner does not stay up for the length of the reload.
                isRefreshing = false
            }
    }
}
