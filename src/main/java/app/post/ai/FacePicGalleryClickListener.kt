/*
 * Opens the image gallery when a face list item is tapped. The fragment's mode is first settled to
 * 2 or 1, and the adapter and picker are set up to match: single selection with one image in mode
 * 2, multiple selection with up to nine otherwise. AiFacePicResultCallback receives the picks.
 */
package app.post.ai

import android.view.View
import app.util.PictureImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class FacePicGalleryClickListener(
    private val fragment: PostAIChangeFacePicFragment
) : OnItemClickListener {
    override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Mode 2 stays single; any other value, including 0, becomes 1.
        fragment.selectMode = if (fragment.selectMode == 2) 2 else 1
        fragment.faceAdapter.setSelectMode(
            if (fragment.selectMode == 2) MediaSelectAdapter.SelectMode.Single else MediaSelectAdapter.SelectMode.Multiple
        )
        PictureSelector.create(fragment)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine)
            .selectionMode(if (fragment.selectMode == 2) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .maxSelectNum(if (fragment.selectMode == 2) 1 else 9)
            // only items that already carry a file are passed as the current selection
            .selectionData(fragment.faceAdapter.data.filter {
                !it.fileName.isNullOrEmpty()
            })
            .forResult(AiFacePicResultCallback(fragment))
    }
}
