package app.post.callbacks

/**
 * Reports false to the caller and does nothing else.
 */
class PublishFailureCallback(
    private val callback: (success:Boolean) -> Unit
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        callback(false)
    }
}
