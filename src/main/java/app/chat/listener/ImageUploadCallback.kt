/*
 * Receives the picture chosen in the gallery and uploads its compressed file with AvatarUploader,
 * keeping the upload call on fragment.loadCall. On success, UploadResultLambda hides the loading
 * indicator, reads the image's pixel size and sends an "image" chat message. That message holds
 * the uploaded file reference plus the size as "width*height". MessageSentLambda is also given to
 * the uploader and hides the loading indicator and shows a toast for any message it is called
 * with.
 */
package app.chat.listener

import android.graphics.BitmapFactory
import app.network.upload.AvatarUploader
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.bean.request.ChatRequest
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class ImageUploadCallback(private val fragment: MessageDetailFragment) : OnResultCallbackListener<LocalMedia> {
    /**
     * Built per upload with the local path, because the size is read from the local file rather
     * than the uploaded one.
     */
    class UploadResultLambda(private val fragment: MessageDetailFragment, private val path: String) : (UploadPicResponse.DataBean) -> Unit {

        override fun invoke(it: UploadPicResponse.DataBean) {
            fragment.hideLoading()
            var options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile reads only the dimensions into options and
            // allocates no bitmap.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val width = options.outWidth
            val height = options.outHeight
            val bean = ChatRequest()
            bean.content = it.file
            bean.type = "image"
            // For a 1080 by 1920 picture, ext becomes "1080*1920".
            bean.ext = "$width*$height"
            fragment.sendMessage(bean)
        }
    }


    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty result returns before the loading indicator is shown, so there is
        // nothing to hide.
        if (result.isNullOrEmpty()) return
        // PickImageClickListener picks in single mode with compression on, so only the first item
        // is used and compressPath is filled.
        val compressPath = result.get(0).compressPath
        // For an upload URL shaped like "a/b/up?key=k", the uploader gets the base "a/b/" and the
        // key "k".
        fragment.showLoading()
        // the upload URL up to its last "/" and the part after "key="
        fragment.loadCall = AvatarUploader(MyApp.systemBean.upload_image_url.substring(0, MyApp.systemBean.upload_image_url.lastIndexOf("/") + 1), MyApp.systemBean.upload_image_url.substring(MyApp.systemBean.upload_image_url.indexOf("key=") + 4), MyApp.userInfo.user_id, MessageSentLambda(fragment), "1").upload(compressPath, UploadResultLambda(fragment, compressPath))
    }

    override fun onCancel() {

    }
}
