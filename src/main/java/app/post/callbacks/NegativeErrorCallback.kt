package app.post.callbacks

/**
 * Reports false on any error, ignoring the exception.
 */
class NegativeErrorCallback(
    private val callback: (Boolean) -> Unit,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        callback.invoke(false)
    }
}
