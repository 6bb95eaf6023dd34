package app.index.home.click

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.home.FollowFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * The lookup runs on every offset change; a fragment without a view skips it.
 */
class AppBarOffsetListener(private val fragment: FollowFragment) : AppBarLayout.OnOffsetChangedListener {

	override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
		// Pulling to refresh works only while the creator row is fully shown (offset 0).
		fragment.view?.findViewById<SwipeRefreshLayout>(R.id.followSwipeLayout)?.isEnabled = verticalOffset == 0
	}
}
