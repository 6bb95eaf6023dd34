/*
 * Handles a follow tap on the post detail screen by sending the post author's id to the follow
 * endpoint and notifying the activity.
 */
package app.post.ai

import android.widget.TextView
import app.network.NetworkClient
import app.post.callbacks.SimpleFailureCallback
import app.post.callbacks.SubscriptionResultCallback
import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class FollowUserClickLambda(private val viewModel: PostViewModel, private val activity: PostDetailActivity) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        // If the detail, its user or the id has not loaded yet, the tap is ignored and no request
        // is sent.
        viewModel.postDetail().value?.user?.id?.let { id ->
            val success: (Boolean) -> Unit = {
                activity.onFollowed()
            }
            // The same onFollowed lambda is given to both the result callback and the failure
            // callback.
            NetworkClient.request(
                "user/doFollow", String::class.java, hashMapOf("id" to id),
                SubscriptionResultCallback(success, id), SimpleFailureCallback(success),
            )
        }
    }
}
