/*
 * On a successful creator request, logs the result, hides loading if this request showed it, and
 * reports true to the callback.
 */
package app.video.listeners

import com.dratatia.median.darkwebjy.ui.index.home.child.CreatorListActivity
import logging.Logger

class CreatorSuccessCallback(
    private val showLoading: Boolean,
    private val activity: CreatorListActivity?,
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        Logger.log("success-->$it")
        if (showLoading) activity?.hideLoading()
        callback(true)
    }
}
