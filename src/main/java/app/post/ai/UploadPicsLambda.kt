/*
 * Runs once the pictures finish uploading. It records their file names on the fragment, then
 * starts a second upload of the chosen face images, whose result goes to the submit callback.
 */
package app.post.ai

import app.network.upload.AvatarUploader
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.luck.picture.lib.entity.LocalMedia

class UploadPicsLambda(private val fragment: PostAIChangeFacePicFragment) : (ArrayList<UploadPicResponse.DataBean>) -> Unit {

    override fun invoke(uploadPics: ArrayList<UploadPicResponse.DataBean>) {
        // Each name is appended to whatever images already holds, followed by a comma, so files a
        // and b give "a,b," before the trim.
        for (i in uploadPics.indices) {
            fragment.images = fragment.images + uploadPics[i].file + ","
        }
        // 排除最后的逗号
        fragment.images = fragment.images.substring(0, fragment.images.length - 1)
        // The finished picture task is cancelled here, before the face upload below replaces
        // uploadTask.
        fragment.cancelUpload(fragment.uploadTask)
        // The base address keeps upload_image_url up to and including its last slash, and the
        // token is the text after "key=". For example, a/b/c?key=xyz gives a/b/ and xyz.
        val api = MyApp.systemBean.upload_image_url.substring(
            startIndex = 0,
            endIndex = MyApp.systemBean.upload_image_url.lastIndexOf(
                "/",
            ) + 1,
        )
        val token = MyApp.systemBean.upload_image_url.substring(
            MyApp.systemBean.upload_image_url.indexOf("key=") + 4,
        )
        val avatarUploader = AvatarUploader(api, token, MyApp.userInfo.user_id, {
        }, "1")
        val list = ArrayList<LocalMedia>()
        // Only face entries with a non-empty real path are uploaded.
        for (i in fragment.faceAdapter().mediaList) {
            if (!i.realPath.isNullOrEmpty()) {
                list.add(i)
            }
        }
        val facePaths = list.map { it.realPath }
        // The new task is stored so that a later cancelUpload can stop it.
        fragment.uploadTask = avatarUploader.upload(facePaths, AIChangeFaceSubmitCallback(fragment))
    }
}
