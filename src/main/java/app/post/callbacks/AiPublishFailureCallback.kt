/*
 * Handles a failed AI publish: reports false to the caller's callback, shows a fixed error
 * message, then passes the AI view model's loadingState to setLoadingState.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.AIViewModel
import common.util.AppUtils
import common.util.CommonUtils

class AiPublishFailureCallback(
    private val callback: (success:Boolean) -> Unit,
    private val aiViewModel: AIViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        callback(false)
        AppUtils.showError("发布失败")
        CommonUtils.setLoadingState(false, null, false, 6, aiViewModel.loadingState)
    }
}
