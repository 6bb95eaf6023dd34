package app.ui.index.found.listeners

/**
 * Forwards each emitted Boolean to resultBlock unchanged.
 */
class ResultBlockConsumer(
    val resultBlock: (Boolean) -> Unit
) : i.b.a.d.b<Boolean> {
    override fun accept(it: Boolean) {
        resultBlock(it)
    }
}
