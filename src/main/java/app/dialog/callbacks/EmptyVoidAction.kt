package app.dialog.callbacks

/**
 * No-op action for callers that need a () -> Unit.
 */
internal object EmptyVoidAction : () -> Unit {
    override fun invoke() {
    }
}
