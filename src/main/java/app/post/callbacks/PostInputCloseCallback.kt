/*
 * Hides loading and finishes the post input screen once a request returns, ignoring the result
 * string.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

class PostInputCloseCallback(
    private val activity: PostInputActivity,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        activity.hideLoading()
        activity.finish()
    }
}
