/*
 * Handles delete-icon taps in the face picture list. It removes the tapped item through the
 * fragment, resets select mode when one item remains in mode 1, and rewrites the submit button as
 * the face-change price times the number of counted items.
 */
package app.post.ai

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAIChangeFacePicFragment

class FacePicDeleteWithPriceListener(
    private val fragment: PostAIChangeFacePicFragment,
    private val adapter: MediaSelectAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == com.dratatia.median.jyanwangnew.R.id.iv_delete) {
            fragment.removeMedia(adapter, position)
            // clickedAdapter is read after removal, so a size of 1 means only one item is left.
            if (clickedAdapter.data.size == 1 && fragment.selectMode == 1) {
                fragment.resetSelectMode()
            }
            // Below nine entries the last one is treated as the add slot and left out, e.g. 5
            // entries at price 8 give 4 × 8 = "32金币". From nine entries on, every entry is
            // counted, without checking whether the last one is empty.
            if (adapter.data.size < 9) {
                val btn = fragment.view?.findViewById<TextView>(R.id.btn_submit_aichangeface_video)
                val count = adapter.data.size - 1
                val price = fragment.viewModel.postConfigs.value?.ai_change_price?.toInt()
                btn!!.text = "${price!! * count}金币"
            } else {
                val btn = fragment.view?.findViewById<TextView>(R.id.btn_submit_aichangeface_video)
                val count = adapter.data.size
                val price = fragment.viewModel.postConfigs.value?.ai_change_price?.toInt()
                btn!!.text = "${price!! * count}金币"
            }
        }
    }
}
