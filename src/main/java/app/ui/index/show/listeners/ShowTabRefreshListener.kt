/*
 * Swipe-to-refresh handler for the show tab. It tells the short-video list fragment to refresh and
 * then turns the swipe spinner off in the same call.
 */
package app.ui.index.show.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.show.ShowTabFragment

class ShowTabRefreshListener(
    private val fragment: ShowTabFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.shortListFragment.run {
            refresh()
            val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            swipe.isRefreshing = false
        }
    }
}
