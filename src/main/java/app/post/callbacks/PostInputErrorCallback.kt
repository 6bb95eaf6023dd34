/*
 * On an input error, dismisses the activity's upload dialog if one exists, then shows the message
 * as a toast.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostInputActivity
import common.util.AppUtils

class PostInputErrorCallback(private val activity: PostInputActivity):(String?) -> Unit {
    override fun invoke(msg:String?) {
        activity.uploadDialog?.dismiss()

        AppUtils.showToast(msg)
    }
}
