package app.mine.callbacks

/**
 * Error callback that deliberately ignores the exception.
 */
object NoopErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }
}
