package app.dialog.callbacks

/**
 * No-op action for callers that need a () -> Unit.
 */
internal object EmptyUnitAction3 : () -> Unit {
    override fun invoke() {}
}
