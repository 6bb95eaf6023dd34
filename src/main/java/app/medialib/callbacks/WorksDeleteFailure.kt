package app.medialib.callbacks

import com.dratatia.median.darkwebjy.ui.index.medialib.child.WorksListFragment

/**
 * Hides loading on failure; a non-Exception value throws at the cast first.
 */
class WorksDeleteFailure(private val fragment: WorksListFragment) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        throwable as Exception
        fragment.hideLoading()
    }
}
