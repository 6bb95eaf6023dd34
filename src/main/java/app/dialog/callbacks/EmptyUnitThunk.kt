package app.dialog.callbacks

/**
 * A stateless no-op thunk, shared as a default empty callback.
 */
object EmptyUnitThunk :
    () -> Unit {
    override fun invoke() {
    }
}
