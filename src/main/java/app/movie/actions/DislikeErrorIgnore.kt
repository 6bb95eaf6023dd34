package app.movie.actions

/**
 * Dislike failures are dropped, so the screen stays unchanged.
 */
internal object DislikeErrorIgnore : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // no-op
    }
}
