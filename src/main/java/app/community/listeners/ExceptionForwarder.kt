/*
 * Casts the untyped failure to Exception and hands it to the callback.
 */
package app.community.listeners

class ExceptionForwarder(private val callback: (Exception) -> Unit) : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        throwable as Exception
        callback(throwable)
    }
}
