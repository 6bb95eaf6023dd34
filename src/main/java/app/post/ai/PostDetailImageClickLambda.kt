package app.post.ai

import com.dratatia.median.darkwebjy.bean.response.PostDetailBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity

class PostDetailImageClickLambda(
    private val activity: PostDetailActivity
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val post: PostDetailBean? = activity.viewModel.detailLiveData.value
        if (post != null) {
            PostDetailActivity.bindPost(activity, post)
        }
    }
}
