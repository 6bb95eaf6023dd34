package app.dialog.callbacks

/**
 * A stateless no-op supplier, usable wherever an empty action is required.
 */
object EmptyUnitSupplier :
    () -> Unit {
    override fun invoke() {
    }
}
