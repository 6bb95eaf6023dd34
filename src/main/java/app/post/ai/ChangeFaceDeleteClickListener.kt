package app.post.ai

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment
import com.luck.picture.lib.entity.LocalMedia

class ChangeFaceDeleteClickListener(
    private val fragment: PostAiChangeFaceVideoFragment,
    private val selectAdapter: MediaSelectAdapter
) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == com.dratatia.median.jyanwangnew.R.id.iv_delete) {
            //删除指定index的项
            if (fragment.selectMode == 1) {
                if (selectAdapter.data.size == 9 &&
                    selectAdapter.data[selectAdapter.data.size - 1].fileName?.isNotEmpty() == true
                ) {
                    selectAdapter.addData(LocalMedia())
                }
                selectAdapter.remove(selectAdapter.data[position])
            } else {
                selectAdapter.remove(selectAdapter.data[position])
                if (selectAdapter.data.isEmpty()) {
                    selectAdapter.addData(LocalMedia())
                }
            }
            if (adapter.data.size == 1 && fragment.selectMode == 1) {
                fragment.selectMode = 0
                fragment.view?.findViewById<View>(R.id.rv_image_base)!!.visibility = View.VISIBLE
                fragment.mediaAdapter.setMode(MediaSelectAdapter.Mode.Multi)
            }
            fragment.view?.findViewById<TextView>(R.id.btn_submit_aichangeface_video)!!.text =
                fragment.viewModel.postConfigs.value?.ai_change_video_price + "金币"
        }
    }

}
