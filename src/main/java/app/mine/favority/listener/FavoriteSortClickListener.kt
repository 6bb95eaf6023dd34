/*
 * On a click while the first sorting tab is selected, pushes a sort value into the page model's
 * filter state. Which value it pushes depends on a suppress flag shared through the activity's
 * companion.
 */
package app.mine.favority.listener

import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity

class FavoriteSortClickListener(
    private val activity: FavoriteAndHistoryActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // After suppression, the next click forces true and clears the flag. The flag is cleared
        // even when another tab is selected.
        if (FavoriteAndHistoryActivity.suppressClick) {
            if (activity.findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).currentTab == 0) {
                activity.viewModel().pageModel().filterState().value = true
            }
            FavoriteAndHistoryActivity.suppressClick = false
        } else {
            // Otherwise it publishes the stored sortDesc value, which SortToggleAction sets.
            if (activity.findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).currentTab == 0) {
                activity.viewModel().pageModel().filterState().value = FavoriteAndHistoryActivity.sortDesc
            }
        }
    }
}
