/*
 * Runs once the uploads finish and sends the AI canvas request. Each uploaded file path is
 * appended, with a comma, to whatever activity.images already holds. The trailing comma is then
 * cut. The text, number, visibility flag and joined images are sent to "post/doHuihua", and both
 * success and failure are routed into one UnlockResultCallback.
 */
package app.post.ai

import androidx.appcompat.widget.AppCompatEditText
import app.network.NetworkClient
import app.post.callbacks.PublishSuccessCallback
import app.post.callbacks.SimpleFailureCallback
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity

class AiCanvasSubmitFunction(
    private val activity: PostAiCanvasActivity
) : (ArrayList<UploadPicResponse.DataBean>) -> Unit {
    override fun invoke(result: ArrayList<UploadPicResponse.DataBean>) {
        result.forEach { bean ->
            activity.images = activity.images + bean.file + ","
        }
        // Drops the final comma, e.g. "a.png,b.png," becomes "a.png,b.png".
        activity.images = activity.images.substring(0, activity.images.length - 1)
        val content = activity.findViewById<AppCompatEditText>(R.id.et_aicanvas_content).text.toString()
        val images = activity.images
        val num = activity.findViewById<AppCompatEditText>(R.id.et_input_number).text.toString()
        val isPublic = activity.isPublic
        val cb = UnlockResultCallback(activity)
        val params = hashMapOf<String, Any?>(
            "content" to content,
            "images" to images,
            "num" to num,
            "is_public" to isPublic
        )
        NetworkClient.request(
            "post/doHuihua",
            String::class.java,
            params,
            PublishSuccessCallback(cb),
            SimpleFailureCallback(cb)
        )
    }
}
