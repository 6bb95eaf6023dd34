/*
 * Takes the face images chosen in the picture picker and appends them to the fragment's face
 * adapter. The upload step later reads their real paths from there. Cancelling does nothing.
 */
package app.post.ai

import logging.Logger
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class AiFacePicResultCallback(private val fragment: PostAIChangeFacePicFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        Logger.log("Image", JSON.toJSONString(result))
        if (!result.isNullOrEmpty()) {
            fragment.faceAdapter().addMedia(result)
        }
    }

    override fun onCancel() {
    }

}
