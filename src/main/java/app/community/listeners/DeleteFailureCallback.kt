/*
 * On a failed delete, shows an error message and reports false to the callback.
 */
package app.community.listeners

import common.util.AppUtils

class DeleteFailureCallback(private val callback: (Boolean) -> Unit) : (Any?) -> Unit {

    override fun invoke(throwable: Any?) {
        throwable as Exception
        AppUtils.showError("删除失败")
        callback(false)
    }
}
