/*
 * On success, updates the post view model's loading state before reporting true to the callback;
 * the string is ignored. The constructor takes the view model first, unlike its siblings.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.CommonUtils

class PostModelSuccessCallback(
    private val viewModel: PostViewModel,
    private val callback: (success:Boolean) -> Unit
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        callback(true)
    }
}
