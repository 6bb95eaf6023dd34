/*
 * On a failed creator request, hides loading if this request showed it, then reports false.
 */
package app.video.listeners

import com.dratatia.median.darkwebjy.ui.index.home.child.CreatorListActivity

class CreatorFailureCallback(
    private val showLoading: Boolean,
    private val activity: CreatorListActivity?,
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        throwable as Exception
        // With a null activity, only the callback runs.
        if (showLoading) activity?.hideLoading()
        callback(false)
    }
}
