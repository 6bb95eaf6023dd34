package app.post.ai

import android.view.View
import app.util.PictureImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 去衣帖选择图片：模式不是 2 时设为 1，再打开图库。
 * 模式 2 时最多选 1 张，否则最多张数取自配置；配置缺失时不打开图库。
 */
class AiClearModeClickListener(
    private val activity: PostAiClearClosethActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.selectMode = if (activity.selectMode != 2) 1 else 2
        activity.mediaAdapter.setMode(
            if (activity.selectMode == 2) MediaSelectAdapter.Mode.Image else MediaSelectAdapter.Mode.Video
        )
        val maxNum = if (activity.selectMode == 2) 1
            else activity.viewModel.postConfigs.value?.ai_quyi_max_num?.toInt()
        if (maxNum != null) {
            PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine)
                .selectionMode(if (activity.selectMode == 2) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .selectionData(activity.mediaAdapter.data.filter { !it.fileName.isNullOrEmpty() })
                .forResult(ClosethPickResultCallback(activity))
        }
    }
}
