/*
 * Takes the images picked in the gallery for the AI canvas screen and stores the first one's real
 * path on the activity. It then hands the whole list to the activity's media adapter and redraws
 * the submit button's price text. The price comes from the view model's configured price and the
 * adapter's item count. A null result or empty list changes nothing, and cancelling does nothing.
 */
package app.post.ai

import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import common.util.CommonUtils
import logging.Logger

class AICanvasPickResultListener(
    private val activity: PostAiCanvasActivity,
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        Logger.log("Image", JSON.toJSONString(result))
        result?.let { list ->
            if (list.isNullOrEmpty().not()) {
                // Only the first picked item's realPath is kept, even when several images are
                // chosen.
                activity.fileName = list.get(0).realPath
                activity.mediaAdapter().setMedia(result)
                // Below nine adapter items the count passed is one less than the size, so 4 items
                // price as 3. At nine or more, the full size is passed.
                if (activity.mediaAdapter().items.size < 9) {
                    activity.findViewById<TextView>(R.id.btn_submit_aicanvas).apply {
                        CommonUtils.setPriceText(
                            activity.viewModel().aiConfigs().value?.ai_huihua_price?.toInt(),
                            activity.mediaAdapter().items.size - 1,
                            StringBuilder(),
                            "金币",
                            this
                        )
                    }
                } else {
                    activity.findViewById<TextView>(R.id.btn_submit_aicanvas).apply {
                        CommonUtils.setPriceText(
                            activity.viewModel().aiConfigs().value?.ai_huihua_price?.toInt(),
                            activity.mediaAdapter().items.size,
                            StringBuilder(),
                            "金币",
                            this
                        )
                    }
                }
            }
        }
    }

    override fun onCancel() {
    }
}
