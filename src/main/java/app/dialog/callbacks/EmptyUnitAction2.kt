package app.dialog.callbacks

/**
 * A no-op action for callers that need a value but have nothing to do.
 */
internal object EmptyUnitAction2 : () -> Unit {
    override fun invoke() {
    }
}
