/*
 * Opens the gallery when clicked so the user can pick an image for the chat, and sends the result
 * to ImageUploadCallback.
 */
package app.chat.listener

import android.view.View
import app.util.PictureImageEngine
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class PickImageClickListener(private val fragment: MessageDetailFragment) : View.OnClickListener {

    /**
     * Single selection and compression are what ImageUploadCallback relies on when it reads only
     * the first item's compressPath.
     */
    override fun onClick(v: View?) {
        //打开相册选择
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(ImageUploadCallback(fragment))
    }

}
