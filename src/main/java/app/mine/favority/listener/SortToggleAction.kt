/*
 * Stores the inverse of the given flag as the shared sortDesc value, so true makes it false.
 */
package app.mine.favority.listener

import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity

object SortToggleAction : (Boolean) -> Unit {
    override fun invoke(o: Boolean) {
        FavoriteAndHistoryActivity.sortDesc = !o
    }
}
