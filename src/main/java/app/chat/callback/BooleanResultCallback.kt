/*
 * Adapts a Kotlin (Boolean) -> Unit block into an RxJava Consumer by handing each accepted value
 * straight to the block.
 */
package app.chat.callback

import io.reactivex.rxjava3.functions.Consumer

class BooleanResultCallback(private val resultBlock: (Boolean) -> Unit) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        resultBlock.invoke(it)
    }

}
