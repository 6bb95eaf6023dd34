package app.post.ai

import android.widget.TextView
import app.network.NetworkClient
import app.post.callbacks.SimpleFailureCallback
import app.post.callbacks.TrueResultCallback
import app.util.JsonMapParser
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.darkwebjy.view.text.ImageTextView

class PostLikeToggleLambda(
    private val viewModel: PostViewModel,
    private val activity: PostDetailActivity
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        if (viewModel.detailLiveData.value?.has_love == "y") {
            viewModel.detailLiveData.value?.love =
                (viewModel.detailLiveData.value?.love?.toInt()?.minus(1)).toString()
            viewModel.detailLiveData.value?.has_love = "n"
        } else {
            viewModel.detailLiveData.value?.love =
                (viewModel.detailLiveData.value?.love?.toInt()?.plus(1)).toString()
            viewModel.detailLiveData.value?.has_love = "y"
        }
        val likeText: String? = JsonMapParser.formatCount(viewModel.detailLiveData.value?.love)
        activity.findViewById<ImageTextView>(R.id.itv_postitem_likes).text = likeText ?: "点赞"
        activity.findViewById<ImageTextView>(R.id.itv_postitem_likes).setTextColor(
            if ((viewModel.detailLiveData.value?.has_love ?: "") == "y")
                activity.resources.getColor(com.dratatia.median.jyanwangnew.R.color.color_gold_main)
            else
                activity.resources.getColor(com.dratatia.median.jyanwangnew.R.color.white)
        )
        activity.findViewById<ImageTextView>(R.id.itv_postitem_likes).isSelected =
            viewModel.detailLiveData.value?.has_love == "y"
        viewModel.detailLiveData.value?.id?.let { postId ->
            val successHandler: (Boolean) -> Unit = { activity.reloadData() }
            NetworkClient.request(
                "post/doLove", String::class.java,
                hashMapOf("id" to postId),
                TrueResultCallback(successHandler),
                SimpleFailureCallback(successHandler)
            )
        }
    }
}
