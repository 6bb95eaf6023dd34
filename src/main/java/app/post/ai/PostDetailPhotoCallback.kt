package app.post.ai

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

/**
 * Opens the image viewer for the loaded post once its detail is available.
 */
class PostDetailPhotoCallback(
    private val activity: PostDetailActivity,
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        activity.viewModel().postDetail().value?.let {
            activity.onImageClick(it)
        }
    }
}
