/*
 * On publish success, reports true to the callback, updates the loading state only when notify is
 * set, and in every case sets the success LiveData to true, which must happen on the main thread.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.CommonUtils

class PublishNotifyCallback(
    private val callback: (success: Boolean) -> Unit,
    private val notify: Boolean,
    private val viewModel: PostViewModel
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        callback(true)
        if (notify) {
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
        viewModel.getSuccessLiveData().value = true
    }
}
