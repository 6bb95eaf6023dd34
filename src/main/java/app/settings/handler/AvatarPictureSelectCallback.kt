/*
 * Gallery callback for a custom avatar: takes the first selected image, picks its file path by SDK
 * level and starts AvatarUploadCoroutine with the activity and that path in GlobalScope on
 * Dispatchers.IO.
 */
package app.settings.handler

import android.os.Build

import com.dratatia.median.darkwebjy.ui.settings.AvatarActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import common.util.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import logging.Logger

class AvatarPictureSelectCallback(private val activity: AvatarActivity) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        // Null or empty results stop here, so an upload starts only when at least one image was
        // picked.
        if (result == null) return
        if (result.isEmpty()) return

        val sdk = Build.VERSION.SDK_INT
        Logger.log("Build.VERSION.SDK_INT:$sdk")

        val path = if (sdk > Build.VERSION_CODES.P) {
            //大于 android 9 的SDK  则使用以下方式
            val localMedia = result[0]
            localMedia.realPath
        } else {
            //android 9 及以下的SDK 则使用以下方式
            val localMedia = result[0]
            localMedia.path
        }

        // 在协程中上传所选图片
        AppUtils.launchCoroutine(
            GlobalScope,
            Dispatchers.IO,
            AvatarUploadCoroutine(
                activity, path
            )
        )
    }

    /**
     * Cancelling the gallery does nothing, so the upload placeholder set before opening it stays
     * shown.
     */
    override fun onCancel() {

    }
}
