/*
 * Takes a failure and does nothing with it beyond casting it to Exception.
 */
package app.community.listeners

object IgnoreExceptionCallback : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        throwable as Exception
    }
}
