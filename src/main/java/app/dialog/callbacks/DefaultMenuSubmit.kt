package app.dialog.callbacks

/**
 * A menu's default choice handler: the choice does nothing unless a caller gives its own.
 */
internal object DefaultMenuSubmit : (String) -> Unit {
    override fun invoke(option: String) {
    }
}
