/*
 * On a post input request error, hides loading only and leaves the screen open.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

class PostInputDismissCallback(
    private val activity: PostInputActivity,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.hideLoading()
    }
}
