package app.index.home.click

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.home.FollowFragment
import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment

class FollowRefreshListener(private val fragment: FollowFragment) : SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Reloads the creator row without the loading dialog and the videos shown below it; the
	 * spinner is cleared at once, the row and the list show their own progress.
	 */
	override fun onRefresh() {
		// Passing false keeps the loading dialog hidden; with no list fragment in frag_content,
		// only the row reloads.
		fragment.creatorViewModel.loadCreators(false)
		(fragment.childFragmentManager.findFragmentById(R.id.frag_content) as HomeListFragment?)?.refresh()
		fragment.view?.findViewById<SwipeRefreshLayout>(R.id.followSwipeLayout)?.isRefreshing = false
	}
}
