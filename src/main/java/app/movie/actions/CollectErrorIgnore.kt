package app.movie.actions

/**
 * Collect failures are dropped, so the screen stays unchanged.
 */
internal object CollectErrorIgnore : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // no-op
    }
}
