/*
 * Handles an upload error by hiding the fragment's loading indicator and then showing the message
 * as a toast.
 */
package app.post.ai

import common.util.AppUtils
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment

class UploadErrorLambda(private val fragment: PostAIChangeFacePicFragment) : (String) -> Unit {

    override fun invoke(msg: String) {
        fragment.hideLoading()
        AppUtils.showToast(msg)
    }
}
