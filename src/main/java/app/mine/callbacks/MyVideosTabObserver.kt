/*
 * Forwards each observed Boolean to the list view model's edit mode. This happens only while the
 * sorting tab layout has tab 0 selected; on other tabs the change is dropped.
 */
package app.mine.callbacks

import androidx.lifecycle.Observer
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.MyVideosActivity

class MyVideosTabObserver(private val activity: MyVideosActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        val activity = this.activity
        if (activity.findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).currentTab == 0)
            activity.viewModel().listViewModel().editMode().setValue(value)
    }
}
