package app.post.ai

import android.view.View
import app.util.PictureImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 点击条目：模式不是 2 时设为 1，再按模式打开图库，并带上已选中的图片。
 */
class AiChangeFaceGalleryListener(
    private val fragment: PostAiChangeFaceVideoFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.selectMode = if (fragment.selectMode != 2) 1 else 2
        fragment.mediaAdapter.setMode(if (fragment.selectMode == 2) MediaSelectAdapter.Mode.Image else MediaSelectAdapter.Mode.Video)
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine)
            .selectionMode(if (fragment.selectMode == 2) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .maxSelectNum(if (fragment.selectMode == 2) 1 else 9)
            .selectionData(fragment.mediaAdapter.data.filter { !it.fileName.isNullOrEmpty() })
            .forResult(FaceVideoPickCallback(fragment))
    }
}
