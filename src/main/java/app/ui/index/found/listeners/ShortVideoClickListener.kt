package app.ui.index.found.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.HomeBlockBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity

/**
 * A picked short video opens the play list of that day's pick, starting at the video; the block
 * is the one on [recyclerView]'s tag. Ad entries do nothing.
 */
class ShortVideoClickListener(
    val recyclerView: RecyclerView,
    val styleAdapter: DayPickStyleAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An item that is not a VideoItemBean throws ClassCastException on this cast.
        val bean = adapter.data[position] as VideoItemBean
        if (!bean.isAd) {
            // The key here is pick_id, taken from the block's pick; a missing tag, pick or id
            // sends an empty value.
            val params = hashMapOf("pick_id" to ((recyclerView.tag as HomeBlockBean?)?.pickBean?.id ?: ""))
            PlayListActivity.launch(styleAdapter.context, bean.id, params)
        }
    }
}
