package app.post.ai

import toolkit.AppUtils

/**
 * Shows the given message to the user.
 */
object EmptyCallback : (String) -> Unit {
    override fun invoke(message: String) {
        AppUtils.showMessage(message)
    }
}
