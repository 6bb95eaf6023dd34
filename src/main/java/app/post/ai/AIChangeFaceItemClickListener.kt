/*
 * Opens the image gallery when an item in the face-change fragment's picture list is tapped and
 * sends the picks to AiFacePicCountCallback.
 */
package app.post.ai

import android.view.View
import app.util.PictureImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.chad.library.adapter.base.listener.OnItemClickListener

class AIChangeFaceItemClickListener(
    private val fragment: PostAIChangeFacePicFragment,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any selectMode other than 2 becomes 1. Mode 2 means a single image and Image adapter
        // type. Otherwise the gallery allows up to nine picks and the adapter type is Video.
        fragment.selectMode = if (fragment.selectMode != 2) 1 else 2
        fragment.picAdapter()
            .setMediaType(if (fragment.selectMode == 2) MediaSelectAdapter.Type.Image else MediaSelectAdapter.Type.Video)
        fragment.picAdapter().items.run localFilter@ {
            PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine)
                .selectionMode(if (fragment.selectMode == 2) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                .maxSelectNum(if (fragment.selectMode == 2) 1 else 9)
                .selectionData(this@localFilter.filter { it.fileName.isNullOrEmpty().not() })
                .forResult(AiFacePicCountCallback(fragment))
        }

    }

}
