/*
 * Handles a failed AI publish: reports false to the callback, shows a fixed message as a toast,
 * and updates the AI view model's loading state; the exception is ignored.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.AIViewModel
import common.util.AppUtils
import common.util.CommonUtils

class AiPublishFailureToastCallback(
    private val callback: (success:Boolean) -> Unit,
    private val aiViewModel: AIViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        callback(false)
        AppUtils.showToast("发布失败")
        CommonUtils.setLoadingState(false, null, false, 6, aiViewModel.loadingState)
    }
}
