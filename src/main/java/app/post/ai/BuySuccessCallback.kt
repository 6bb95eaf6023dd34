/*
 * Hides the loading indicator whatever the outcome of the buy request. On success it shows a toast
 * and reloads the current post's detail.
 */
package app.post.ai

import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import common.util.AppUtils

class BuySuccessCallback(
    private val activity: PostDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.hideLoading()
        if (success) {
            AppUtils.showToast("购买成功")
            activity.viewModel.loadPostDetail(PostDetailActivity.postId)
        }
    }
}
