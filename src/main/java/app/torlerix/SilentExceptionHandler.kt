package app.torlerix

/**
 * Error callback that drops the exception with no logging or retry.
 */
internal object SilentExceptionHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Errors are deliberately ignored.
    }

}
