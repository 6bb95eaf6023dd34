package app.post.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import com.dratatia.median.jyanwangnew.R
import com.luck.picture.lib.entity.LocalMedia

class AiMediaDeleteListener(
    private val activity: PostAiClearClosethActivity,
    private val adapter: MediaSelectAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adp: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.iv_delete) {
            val selectMode = activity.selectMode
            if (selectMode == 1) {
                if (adapter.data.size == 9) {
                    val single = adapter.data[adapter.data.size - 1]
                    // 末项有文件时，补回一个空白项
                    if (!single.fileName.isNullOrEmpty())
                        adapter.addData(LocalMedia())
                }
                adapter.remove(adapter.data[position])
            } else {
                adapter.remove(adapter.data[position])
                if (adapter.data.isEmpty())
                    adapter.addData(LocalMedia())
            }
            if (adp.data.size == 1 && activity.selectMode == 1) {
                activity.selectMode = 0
                activity.findViewById<RecyclerView>(com.dratatia.median.darkwebjy.R.id.rv_image)
                    .visibility = View.VISIBLE
                activity.mediaAdapter.setMode(MediaSelectAdapter.Mode.Video)
            }
            if (adapter.data.size < 9) {
                activity.findViewById<TextView>(com.dratatia.median.darkwebjy.R.id.btn_submit_aiclear)
                    .text = StringBuilder().append(
                        activity.viewModel.postConfigs.value?.ai_quyi_price?.toInt()
                            ?.times(adapter.data.size - 1)
                    ).append("金币").toString()
            } else {
                activity.findViewById<TextView>(com.dratatia.median.darkwebjy.R.id.btn_submit_aiclear)
                    .text = StringBuilder().append(
                        activity.viewModel.postConfigs.value?.ai_quyi_price?.toInt()
                            ?.times(adapter.data.size)
                    ).append("金币").toString()
            }
        }
    }
}
