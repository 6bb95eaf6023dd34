/*
 * Shows the success toast after a favorite toggle: loved true means the item was just removed,
 * false means it was just added.
 */
package app.ui.index.found.listeners

import common.util.AppUtils

class FavoriteToastLambda(
    val loved: Boolean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        AppUtils.showSuccess(
            if (loved) "已取消收藏" else "已收藏"
        )
    }
}
