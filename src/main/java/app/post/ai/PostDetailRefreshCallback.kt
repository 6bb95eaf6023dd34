package app.post.ai

import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class PostDetailRefreshCallback(private val activity: PostDetailActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.refreshData()
    }
}
