/*
 * Ignores the response string and always reports true to the callback.
 */
package app.post.callbacks

class TrueResultCallback(
    private val callback: (Boolean) -> Unit,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        callback.invoke(true)
    }
}
