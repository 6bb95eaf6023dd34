package app.ui.index.found.listeners

class FavoriteToastLambda(
    val loved: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // loved is the state before the toggle: true shows the removed toast, false shows the
        // added one.
        g.h.a.a.p1.e_2.h1(
            if (loved) "已取消收藏" else "已收藏"
        )
    }
}
