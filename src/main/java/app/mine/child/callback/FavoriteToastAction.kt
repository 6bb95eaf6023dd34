/*
 * Shows a toast after a favourite toggle: the removed text when favorite is true, otherwise the
 * added text.
 */
package app.mine.child.callback

import common.util.AppUtils

class FavoriteToastAction(private val favorite: Boolean) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        AppUtils.showSuccess(if (favorite) "已取消收藏" else "已收藏")
    }
}
