/*
 * Handles taps on the face picture list by passing delete-icon taps to the fragment's removeMedia
 * and ignoring other child views. When one item remains in select mode 1, the fragment's mode is
 * reset.
 */
package app.post.ai

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment
import com.dratatia.median.jyanwangnew.R

class FacePicDeleteListener(
    private val fragment: PostAIChangeFacePicFragment,
    private val adapter: MediaSelectAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.iv_delete) return
        fragment.removeMedia(adapter, position)
        // Read after removal, so a size of 1 means a single entry is left.
        if (clickedAdapter.data.size == 1 && fragment.selectMode == 1) {
            fragment.resetSelectMode()
        }
    }
}
