/*
 * On pull-to-refresh, reloads the view model data and the adapter, then switches the refreshing
 * indicator off right after those calls return.
 */
package app.index.home.click

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.home.OrdinaryFragment

class RefreshListener(private val fragment: OrdinaryFragment) : SwipeRefreshLayout.OnRefreshListener {

	override fun onRefresh() {
		fragment.run {
			viewModel.loadData(true)
			adapter.reload()
			view?.findViewById<SwipeRefreshLayout>(R.id.flavorSwipeLayout)!!.isRefreshing = false
		}
	}
}
