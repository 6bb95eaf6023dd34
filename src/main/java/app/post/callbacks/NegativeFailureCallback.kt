package app.post.callbacks

/**
 * Reports false on any failure, ignoring the exception.
 */
class NegativeFailureCallback(
    private val callback: (Boolean) -> Unit,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        callback.invoke(false)
    }
}
