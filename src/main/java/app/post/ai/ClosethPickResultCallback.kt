package app.post.ai

import android.widget.TextView
import logging.Logger
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 图片选择结果回调：加入列表并更新提交按钮上的金币数
 */
class ClosethPickResultCallback(private val activity: PostAiClearClosethActivity) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: List<LocalMedia>?) {
        Logger.log("Image", JSON.toJSONString(result))
        if (!result.isNullOrEmpty()) {
            activity.mediaAdapter.addItems(result)
            if (activity.mediaAdapter.data.size < 9){
                activity.findViewById<TextView>(R.id.btn_submit_aiclear).text = StringBuilder()
                    .append((activity.mediaAdapter.data.size - 1) * activity.viewModel.postConfigs.value?.ai_quyi_price?.toInt()!!)
                    .append("金币").toString()
            } else {
                activity.findViewById<TextView>(R.id.btn_submit_aiclear).text = StringBuilder()
                    .append((activity.mediaAdapter.data.size) * activity.viewModel.postConfigs.value?.ai_quyi_price?.toInt()!!)
                    .append("金币").toString()
            }
        }
    }

    override fun onCancel() {}
}
