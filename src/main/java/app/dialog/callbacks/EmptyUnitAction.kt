/*
 * Stateless no-argument callback whose invoke does nothing.
 */
package app.dialog.callbacks

object EmptyUnitAction :
    () -> Unit {
    override fun invoke() {
    }
}
