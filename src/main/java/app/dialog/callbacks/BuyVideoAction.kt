package app.dialog.callbacks

/**
 * The movie purchase dialog's default purchase: nothing is bought unless a caller gives its own.
 */
internal object BuyVideoAction : () -> Unit {
    override fun invoke() {
    }
}
