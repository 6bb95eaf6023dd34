package app.ui.index.found.listeners

import common.util.AppUtils

class FavoriteUndoToastLambda(
    val loved: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // loved is the state before the toggle, so the message describes the new state.
        AppUtils.showSuccess(
            if (loved) "已取消收藏" else "已收藏"
        )
    }
}
