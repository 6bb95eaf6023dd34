/*
 * Runs after the face-change source pictures upload. It joins their file paths into the fragment's
 * sourceImages and turns on the loading state. It then posts the text, images, source images and
 * visibility to post/doChange. Success and failure both end in UnlockAfterSubmitCallback.
 */
package app.post.ai

import androidx.appcompat.widget.AppCompatEditText
import app.network.NetworkClient
import app.post.callbacks.AiPublishFailureCallback
import app.post.callbacks.AiPublishSuccessToastCallback
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import common.util.CommonUtils

class AIChangeFaceSubmitCallback(
    private val fragment: PostAIChangeFacePicFragment,
) : (ArrayList<UploadPicResponse.DataBean>) -> Unit {
    override fun invoke(result: ArrayList<UploadPicResponse.DataBean>) {
        result.forEach {
            // Appends to whatever sourceImages already holds, adding a comma after each file.
            fragment.sourceImages += it.file + ","
        }
        // Drops the trailing comma, so files a and b give "a,b". With an empty result and empty
        // sourceImages, the end index is -1 and substring throws.
        fragment.sourceImages = fragment.sourceImages.substring(0, fragment.sourceImages.length - 1)
        fragment.viewModel().apply {
            val content = CommonUtils.editTextValue(
                fragment.view?.findViewById<AppCompatEditText>(R.id.et_aichangeface_info)
            )
            val resultCallback = UnlockAfterSubmitCallback(fragment)
            CommonUtils.setLoadingState(true, null, false, 6, loadingState)
            val params = CommonUtils.paramsOf("content", content, "images", fragment.images)
            params["source_images"] = fragment.sourceImages
            params["is_public"] = fragment.isPublic
            NetworkClient.request(
                "post/doChange", String::class.java, params,
                AiPublishSuccessToastCallback(resultCallback, this),
                AiPublishFailureCallback(resultCallback, this)
            )
        }
    }
}
