/*
 * Acts on the answer to whether the post can be bought. A post with pay_type "money" is bought
 * directly: the loading state is switched on, then "post/doBuy" is requested with the post id, and
 * BuySuccessCallback handles both success and failure. Any other pay type opens BuyActivity.
 */
package app.post.ai

import app.network.NetworkClient
import app.post.callbacks.ModelFailureHandler
import app.post.callbacks.PublishNotifyCallback
import base.state.LoadingState
import com.dratatia.median.darkwebjy.bean.response.PostDetailBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

class PostPurchaseLambda(
    private val bean: PostDetailBean,
    private val activity: PostDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(canBuy: Boolean) {
        // A false answer ends here without a request.
        if (!canBuy) return
        if (bean.pay_type == "money") {
            val id = PostDetailActivity.postId
            val vm = activity.viewModel
            val shortId = PostDetailActivity.postId
            val cb = BuySuccessCallback(activity)
            // Loading is turned on before the request, and BuySuccessCallback hides it again.
            vm.loadingState.setValue(LoadingState(true))
            NetworkClient.request(
                "post/doBuy",
                String::class.java,
                hashMapOf("id" to shortId),
                PublishNotifyCallback(cb, true, vm),
                ModelFailureHandler(cb, true, vm)
            )
        } else {
            BuyActivity.start(activity)
        }
    }
}
