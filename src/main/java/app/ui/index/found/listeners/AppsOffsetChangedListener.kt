/*
 * Stops pull-to-refresh from starting while the app bar is partly collapsed: the apps screen's
 * swipe layout is enabled only when the vertical offset is zero.
 */
package app.ui.index.found.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.found.AppsFragment

class AppsOffsetChangedListener(
    val fragment: AppsFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!
            .apply {
                // Any collapse, for example an offset of -40, gives false and disables the swipe
                // gesture.
                isEnabled = verticalOffset == 0
            }
    }
}
