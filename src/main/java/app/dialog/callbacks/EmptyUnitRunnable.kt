package app.dialog.callbacks

/**
 * A stateless no-op runnable, kept as a default empty callback.
 */
object EmptyUnitRunnable :
    () -> Unit {
    override fun invoke() {
    }
}
