/*
 * Handles taps on the delete icon in the AI canvas picture list. It removes the tapped item from
 * the MediaSelectAdapter while keeping an empty LocalMedia as the add slot, then reprices the
 * submit button. In select mode 1 the slot is restored before removing; in other modes it is
 * restored only when removal empties the list. When one item is left in mode 1, the activity drops
 * to mode 0, shows the base image list and switches its media adapter to multiple selection.
 */
package app.post.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity
import com.luck.picture.lib.entity.LocalMedia

class AiCanvasDeleteClickListener(
    private val activity: PostAiCanvasActivity,
    private val adapter: MediaSelectAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == com.dratatia.median.jyanwangnew.R.id.iv_delete) {
            if (activity.selectMode == 1) {
                // a full list without an empty slot gets one back before removing
                if (adapter.data.size == 9 && !adapter.data[adapter.data.size - 1].fileName.isNullOrEmpty()) {
                    adapter.addData(LocalMedia())
                }
                adapter.remove(adapter.data[position])
            } else {
                adapter.remove(adapter.data[position])
                // In modes other than 1, removing the last entry would leave no add slot, so an
                // empty LocalMedia is put back.
                if (adapter.data.isEmpty()) {
                    adapter.addData(LocalMedia())
                }
            }
            // Data is read after removal, so a size of 1 here means a single entry remains.
            if (clickedAdapter.data.size == 1 && activity.selectMode == 1) {
                activity.selectMode = 0
                activity.findViewById<RecyclerView>(R.id.rv_image_base).visibility = View.VISIBLE
                activity.mediaAdapter.setSelectMode(MediaSelectAdapter.SelectMode.Multiple)
            }
            // An empty last item is the add slot and is not priced; nine pictures all count, e.g. 9
            // at 5 shows 45 coins.
            if (adapter.data.size < 9 || adapter.data.last().fileName.isNullOrEmpty()) {
                val btn = activity.findViewById<TextView>(R.id.btn_submit_aicanvas)
                // For example, 4 entries with an empty last slot at a price of 5 give 3 × 5 =
                // "15金币".
                val count = adapter.data.size - 1
                val price = activity.viewModel.postConfigs.value?.ai_huihua_price?.toInt()
                btn.text = "${price!! * count}金币"
            } else {
                val btn = activity.findViewById<TextView>(R.id.btn_submit_aicanvas)
                val count = adapter.data.size
                val price = activity.viewModel.postConfigs.value?.ai_huihua_price?.toInt()
                btn.text = "${price!! * count}金币"
            }
        }
    }
}
