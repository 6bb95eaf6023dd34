package app.playlist.actions

/**
 * Error handler that ignores every exception passed to it.
 */
object NoOpErrorHandler : (Exception) -> Unit {
    override fun invoke(error: Exception) = Unit
}
