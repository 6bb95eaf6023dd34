package app.torlerix

/**
 * Error callback that drops the exception, so a failure leaves the screen as it was.
 */
internal object ExceptionIgnorer : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Errors are deliberately ignored.
    }
}
