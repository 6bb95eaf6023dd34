package app.post.ai

import common.util.AppUtils

object ToastStringCallback : (String) -> Unit {
    override fun invoke(message: String) {
        AppUtils.showToast(message)
    }
}
