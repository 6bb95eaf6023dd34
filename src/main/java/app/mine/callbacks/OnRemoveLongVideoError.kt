/*
 * Error callback that ignores the exception's details and only reports the failure through the
 * fragment's onRemoveFailed.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.RemoveLongVideoListFragment

class OnRemoveLongVideoError(
    private val fragment: RemoveLongVideoListFragment
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.onRemoveFailed()
    }
}
