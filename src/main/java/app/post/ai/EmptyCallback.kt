package app.post.ai

import common.util.AppUtils

/**
 * Shows the given message to the user.
 */
object EmptyCallback : (String) -> Unit {
    override fun invoke(message: String) {
        AppUtils.showToast(message)
    }
}
