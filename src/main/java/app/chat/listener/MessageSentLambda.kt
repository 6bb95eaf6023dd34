/*
 * Hides the fragment's loading indicator and shows the given text as a toast. ImageUploadCallback
 * hands it to AvatarUploader.
 */
package app.chat.listener

import common.util.AppUtils
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

class MessageSentLambda(private val fragment: MessageDetailFragment) : (String) -> Unit {

    override fun invoke(msg: String) {
        fragment.hideLoading()
        AppUtils.showToast(msg)
    }
}
