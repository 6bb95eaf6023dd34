/*
 * Turns any exception into false for the wrapped Boolean callback.
 */
package app.movie.actions

internal class FalseOnErrorCallback(
    private val callback: (Boolean) -> Unit,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        callback(false)
    }
}
