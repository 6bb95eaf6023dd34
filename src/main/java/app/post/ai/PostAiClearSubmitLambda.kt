package app.post.ai

import androidx.appcompat.widget.AppCompatEditText
import app.network.NetworkClient
import app.post.callbacks.AiPublishFailureCallback
import app.post.callbacks.AiPublishSuccessToastCallback
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import common.util.CommonUtils

/**
 * 图片上传完成后，拼接图片地址（逗号分隔）并提交去衣帖。
 */
class PostAiClearSubmitLambda(
    private val activity: PostAiClearClosethActivity
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val beans = it as ArrayList<UploadPicResponse.DataBean>
        for (bean in beans) {
            activity.images += bean.file + ","
        }
        // 去掉末尾多余的逗号
        activity.images = activity.images.substring(
            0,
            activity.images.length - 1
        )

        val viewModel = activity.viewModel
        val content = activity.findViewById<AppCompatEditText>(R.id.ed_aiclear_info).text.toString()
        val images = activity.images
        val isPublic = activity.isPublic
        val callback = ClosethUnlockCallback(activity)
        CommonUtils.setLoadingState(true, null, false, 6, viewModel.loadingState)
        NetworkClient.request(
            "post/doQuyi", String::class.java,
            hashMapOf("content" to content, "images" to images).apply {
                put("is_public", isPublic)
            },
            AiPublishSuccessToastCallback(callback, viewModel),
            AiPublishFailureCallback(callback, viewModel)
        )
    }
}
