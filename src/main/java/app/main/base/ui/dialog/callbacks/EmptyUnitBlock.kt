package app.main.base.ui.dialog.callbacks

/** A no-op block, the default of the bottom menu's callback. */
object EmptyUnitBlock : () -> Unit {
    override fun invoke() {
    }
}
