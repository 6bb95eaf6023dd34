package app.search.action

import common.util.AppUtils

/**
 * Shows the toast after the favorite state was toggled.
 */
class FavoriteToastLambda(
    private val favorite: Boolean
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // favorite is the state before the toggle, so true shows the cancelled message.
        AppUtils.showSuccess(if (favorite) "已取消收藏" else "已收藏")
    }
}
