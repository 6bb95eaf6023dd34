/*
 * Takes the images chosen in the picture picker, appends them to the fragment's picture adapter,
 * and updates the price on the submit button. The price comes from the AI config price and the new
 * list size.
 */
package app.post.ai

import android.widget.TextView
import logging.Logger
import common.util.CommonUtils
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class AiFacePicCountCallback(private val fragment: PostAIChangeFacePicFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: MutableList<LocalMedia>?) {
        Logger.log("Image", JSON.toJSONString(result))
        // A null or empty pick leaves both the list and the shown price unchanged.
        if (!result.isNullOrEmpty()) {
            fragment.picAdapter().addMedia(result)
            // Below nine entries, one fewer than the list size is priced; for example, 4 entries
            // price 3. From nine entries up, the full size is used. A config price that is not
            // loaded yet is passed on as null.
            if (fragment.picAdapter().mediaList.size < 9) {
                CommonUtils.setPriceText(fragment.viewModel().aiConfigs().value?.ai_change_price?.toInt(), fragment.picAdapter().mediaList.size - 1, StringBuilder(), "金币", fragment.view?.findViewById<TextView>(R.id.btn_submit_aichangeface_video))
            } else {
                CommonUtils.setPriceText(fragment.viewModel().aiConfigs().value?.ai_change_price?.toInt(), fragment.picAdapter().mediaList.size, StringBuilder(), "金币", fragment.view?.findViewById<TextView>(R.id.btn_submit_aichangeface_video))
            }
        }
    }

    override fun onCancel() {
    }
}
