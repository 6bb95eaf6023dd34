/*
 * Uploads a chosen avatar file. It switches to the main dispatcher, shows a loading message and
 * starts an AvatarUploader whose job is kept on the activity. The uploader receives
 * AvatarUploadResultAction and a "0" argument, and on success it calls AvatarUploadSuccessAction.
 */
package app.settings.handler

import app.network.upload.AvatarUploader
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.settings.AvatarActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvatarUploadCoroutine(private val activity: AvatarActivity, private val filePath: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, UploadAvatarAction(activity, filePath))
    }

    private class UploadAvatarAction(
        private val activity: AvatarActivity,
        private val filePath: String
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Runs on Dispatchers.Main because it touches the activity's UI. For example, a/b/c?key=k
         * gives base a/b/ and key k. Without "key=", indexOf returns -1, and adding 4 makes the
         * key start at index 3.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            //上传文件准备
            activity.showLoading("正在上传头像...", true)
            // upload_image_url splits into the base url (up to the last "/") and the key after "key="
            activity.job = AvatarUploader(
                MyApp.systemBean.upload_image_url!!.run { substring(0, lastIndexOf("/") + 1) },
                MyApp.systemBean.upload_image_url!!.run { substring(indexOf("key=") + 4) },
                MyApp.userInfo.user_id,
                AvatarUploadResultAction(activity), "0"
            ).upload(filePath, AvatarUploadSuccessAction(activity))
        }
    }
}
