/*
 * Pull-to-refresh handler for the apps screen: it asks the current list fragment to refresh, then
 * hides the spinner.
 */
package app.ui.index.found.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.found.AppListFragment
import com.dratatia.median.darkwebjy.ui.index.found.AppsFragment

class AppsRefreshListener(
    val fragment: AppsFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (fragment.listFragment.value as AppListFragment).refresh()
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!
            .apply {
                // Cleared at once, so the spinner does not stay up for the length of the reload.
                isRefreshing = false
            }
    }
}
