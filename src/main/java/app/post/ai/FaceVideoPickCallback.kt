/*
 * Receives the gallery pick for the face-change video. It logs the pick as JSON, replaces the
 * media adapter's list with it, and sets the submit button to the configured video price followed
 * by "金币".
 */
package app.post.ai

import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import logging.Logger

class FaceVideoPickCallback(
    private val fragment: PostAiChangeFaceVideoFragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        Logger.log("Image", JSON.toJSONString(result))
        // A null or empty pick returns early and leaves the list and button as they were.
        if (result.isNullOrEmpty()) return
        fragment.mediaAdapter.setList(result)
        fragment.view?.findViewById<TextView>(R.id.btn_submit_aichangeface_video)!!
            .text = fragment.viewModel.postConfigs.value?.ai_change_video_price.toString() + "金币"
    }

    /**
     * Cancelling the picker changes nothing.
     */
    override fun onCancel() {
    }
}
