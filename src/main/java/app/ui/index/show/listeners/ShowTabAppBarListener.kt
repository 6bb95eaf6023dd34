/*
 * Enables the tab's swipe-to-refresh only while the app bar's vertical offset is 0, that is, fully
 * expanded. Any other offset, such as -120 partway through collapsing, disables it.
 */
package app.ui.index.show.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.show.ShowTabFragment

class ShowTabAppBarListener(
    private val fragment: ShowTabFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        swipe.isEnabled = verticalOffset == 0
    }
}
