/*
 * Stateless string callback that ignores its argument and does nothing.
 */
package app.dialog.callbacks

object NoOpStringAction :
    (String) -> Unit {
    override fun invoke(value: String) {
    }
}
