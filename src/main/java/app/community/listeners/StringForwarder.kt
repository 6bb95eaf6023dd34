/*
 * Casts the untyped result to a nullable String and passes it to the callback.
 */
package app.community.listeners

class StringForwarder(private val callback: (String?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as String?
        callback(value)
    }
}
