package app.movie.actions

/**
 * Like failures are dropped, so the screen stays unchanged.
 */
internal object LikeErrorIgnore : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // no-op
    }
}
