/*
 * Forwards a ShapeableImageView tap on the post detail screen to onImageClick with the loaded post
 * detail. Nothing happens while the detail is null.
 */
package app.post.ai

import com.google.android.material.imageview.ShapeableImageView
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class PostDetailShapeImageCallback(
    private val activity: PostDetailActivity,
) : (ShapeableImageView) -> Unit {
    override fun invoke(view: ShapeableImageView) {
        activity.viewModel().postDetail().value?.let {
            activity.onImageClick(it)
        }
    }
}
