package app.post.ai

import android.view.View
import app.util.PictureImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class AiCanvasItemClickListener(
    private val activity: PostAiCanvasActivity,
) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.selectMode = if (activity.selectMode != 2) 1 else 2
        activity.mediaAdapter.setMode(if (activity.selectMode == 2) MediaSelectAdapter.Mode.Single else MediaSelectAdapter.Mode.Multi)
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine)
            .selectionMode(if (activity.selectMode == 2) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .maxSelectNum(if (activity.selectMode == 2) 1 else 9)
            .selectionData(activity.mediaAdapter.data.filter { !it.fileName.isNullOrEmpty() })
            .forResult(
                AICanvasPickResultListener(activity)
            )
    }
}
