/*
 * On a successful delete, shows a success toast and reports true to the callback.
 */
package app.community.listeners

import common.util.AppUtils

class DeleteSuccessCallback(private val callback: (Boolean) -> Unit) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        value as String?
        AppUtils.showToast("删除成功")
        callback(true)
    }
}
