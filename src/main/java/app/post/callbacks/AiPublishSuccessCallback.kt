package app.post.callbacks

import common.util.AppUtils

/**
 * Shows the success message, then reports true to the caller.
 */
class AiPublishSuccessCallback(
    private val callback: (success:Boolean) -> Unit
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        AppUtils.showSuccess("发布成功")
        callback(true)
    }
}
