package app.search.action

import g.h.a.a.p1.e_2

/**
 * Shows the toast after the favorite state was toggled.
 */
class FavoriteToastClickLambda(
    private val favorite: Boolean
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // favorite is the state before the toggle, so true shows the cancelled message.
        e_2.h1(if (favorite) "已取消收藏" else "已收藏")
    }
}
