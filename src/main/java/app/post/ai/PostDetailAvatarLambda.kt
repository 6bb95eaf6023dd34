/*
 * Opens the user page for the loaded post detail when the avatar is tapped. Before the detail
 * loads, the tap does nothing.
 */
package app.post.ai

import com.google.android.material.imageview.ShapeableImageView
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class PostDetailAvatarLambda(private val activity: PostDetailActivity) : (ShapeableImageView) -> Unit {

    override fun invoke(view: ShapeableImageView) {
        activity.viewModel().postDetail().value?.let { postDetailBean ->
            activity.openUserPage(postDetailBean)
        }
    }
}
