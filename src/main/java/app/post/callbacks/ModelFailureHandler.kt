/*
 * Failure handler for post view model requests: it reports false to the caller's callback and
 * clears the model's loading state only when needRefresh is true.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.CommonUtils

class ModelFailureHandler(
    private val callback: (Boolean) -> Unit,
    private val needRefresh: Boolean,
    private val model: PostViewModel,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        callback.invoke(false)
        if (needRefresh) CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
    }
}
