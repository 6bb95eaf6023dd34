package app.ui.index.found.listeners

class FavoriteUndoToastLambda(
    val loved: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // loved is the state before the toggle, so the message describes the new state.
        g.h.a.a.p1.e_2.h1(
            if (loved) "已取消收藏" else "已收藏"
        )
    }
}
