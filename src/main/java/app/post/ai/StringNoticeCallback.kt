/*
 * Shows each message it is given as a toast, through one shared object.
 */
package app.post.ai

import common.util.AppUtils

object StringNoticeCallback : (String) -> Unit {
    override fun invoke(msg: String) {
        AppUtils.showToast(msg)
    }
}
