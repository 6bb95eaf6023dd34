/*
 * Handles a failed delete in the works list. The failure argument is ignored and no message is
 * shown.
 */
package app.medialib.callbacks

import com.dratatia.median.darkwebjy.ui.index.medialib.child.WorksListFragment

/**
 * Hides loading on failure.
 */
class WorksDeleteFailure(private val fragment: WorksListFragment) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        fragment.hideLoading()
    }
}
