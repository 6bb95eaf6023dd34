/*
 * Adapts a Kotlin (Boolean) -> Unit callback to an RxJava 3 Consumer, forwarding each value
 * unchanged.
 */
package app.ui.index.found.listeners

class ResultBlockConsumer(
    val resultBlock: (Boolean) -> Unit
) : io.reactivex.rxjava3.functions.Consumer<Boolean> {
    override fun accept(result: Boolean) {
        resultBlock(result)
    }
}
