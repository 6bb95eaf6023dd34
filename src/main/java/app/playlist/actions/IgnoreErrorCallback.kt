package app.playlist.actions

/**
 * Error handler that drops every failure without feedback.
 */
internal object IgnoreErrorCallback : (Exception) -> Unit {

    override fun invoke(error: Exception) {}
}
