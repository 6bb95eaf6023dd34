/*
 * Hides the avatar activity's loading indicator and shows the given message, possibly null, as a
 * toast.
 */
package app.settings.handler

import com.dratatia.median.darkwebjy.ui.settings.AvatarActivity
import common.util.AppUtils

class AvatarUploadResultAction(private val activity: AvatarActivity) :
    (String?) -> Unit {

    override fun invoke(message: String?) {
        activity.hideLoading()
        AppUtils.showToast(message)
    }
}
