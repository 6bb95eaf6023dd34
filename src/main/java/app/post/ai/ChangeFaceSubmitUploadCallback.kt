package app.post.ai

import androidx.appcompat.widget.AppCompatEditText
import app.network.NetworkClient
import app.post.callbacks.PublishSuccessCallback
import app.post.callbacks.SimpleFailureCallback
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment

/**
 * 图片上传完成后的回调：拼接上传后的文件地址并提交换脸视频请求
 */
class ChangeFaceSubmitUploadCallback(
    private val fragment: PostAiChangeFaceVideoFragment,
) :
    (ArrayList<UploadPicResponse.DataBean>) -> Unit {
    override fun invoke(it: ArrayList<UploadPicResponse.DataBean>) {
        it.forEach { dataBean ->
            fragment.images += dataBean.file + ","
        }
        fragment.images = fragment.images.substring(0, fragment.images.length - 1)
        val content =
            fragment.view?.findViewById<AppCompatEditText>(R.id.et_aivideochangeface_info)!!.text.toString()
        val resultCallback = ChangeFaceUnlockCallback(fragment)
        NetworkClient.request(
            "post/doChangeVideo",
            String::class.java,
            hashMapOf(
                "content" to content,
                "images" to fragment.images,
                "video_image" to fragment.videoImage,
                "video_value" to fragment.videoValue,
                "is_public" to fragment.isPublic
            ),
            PublishSuccessCallback(resultCallback),
            SimpleFailureCallback(resultCallback)
        )
    }
}
