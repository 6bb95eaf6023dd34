package app.dialog.callbacks

object EmptyUnitCallback :
    () -> Unit {
    /**
     * A stateless no-op callback used as an empty default.
     */
    override fun invoke() {
    }
}
