/*
 * Adapts a (Boolean) -> Unit block to an RxJava Consumer so that permission results can be
 * subscribed.
 */
package app.settings.handler

import io.reactivex.rxjava3.functions.Consumer

/**
 * 判断权限申请结果的计划方法
 */
class BooleanResultConsumer(private val resultBlock: (Boolean) -> Unit) : Consumer<Boolean> {

    override fun accept(result: Boolean) {
        resultBlock(result)
    }
}
