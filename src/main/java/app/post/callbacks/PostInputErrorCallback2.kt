package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

/**
 * Error handler that only hides the loading indicator; the screen stays open.
 */
class PostInputErrorCallback2(
    private val activity: PostInputActivity,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.hideLoading()
    }
}
