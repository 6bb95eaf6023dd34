/*
 * Handles a successful AI publish: reports true to the callback, shows a fixed success message,
 * and updates the AI view model's loading state; the returned string is ignored.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.AIViewModel
import common.util.AppUtils
import common.util.CommonUtils

class AiPublishSuccessToastCallback(
    private val callback: (success:Boolean) -> Unit,
    private val aiViewModel: AIViewModel
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        callback(true)
        AppUtils.showSuccess("发布成功")
        CommonUtils.setLoadingState(false, null, false, 6, aiViewModel.loadingState)
    }
}
