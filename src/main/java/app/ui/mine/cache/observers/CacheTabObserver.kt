/*
 * Observer that copies each Boolean it receives into the first tab's editMode, and only while the
 * first tab is selected.
 */
package app.ui.mine.cache.observers

import androidx.lifecycle.Observer
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.cache.CacheActivity

class CacheTabObserver(
    private val activity: CacheActivity
) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        // The tab layout is looked up on every change, so the activity's layout must contain
        // sorting_tab_layout.
        val tabLayout = activity.findViewById<SlidingTabLayout>(R.id.sorting_tab_layout)
        // 仅在第一个标签页选中时同步状态
        if (tabLayout.currentTab == 0) {
            activity.viewModel.firstTab.editMode.value = value
        }
    }
}
