/*
 * Enables flavorSwipeLayout only while verticalOffset is 0, meaning the app bar is fully expanded,
 * and disables it at any other offset.
 */
package app.index.home.click

import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.home.OrdinaryFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OffsetChangedListener(private val fragment: OrdinaryFragment) : AppBarLayout.OnOffsetChangedListener {

	override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
		// The fragment's view must exist and hold flavorSwipeLayout, or the !! throws.
		fragment.run { view?.findViewById<SwipeRefreshLayout>(R.id.flavorSwipeLayout)!!.isEnabled = verticalOffset == 0 }
	}
}
