package app.ui.index.found.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity

/**
 * A short video of a group opens the play list of that group, starting at the video; the group
 * is the one on [recyclerView]'s tag. Ad entries do nothing.
 */
class CollectionShortClickListener(
    val recyclerView: RecyclerView,
    val styleAdapter: DayPickStyleAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as VideoItemBean
        if (!bean.isAd) {
            // A missing tag or group id sends an empty group_id; a tag that is not a
            // HomeVideoGroupBean throws ClassCastException.
            val params = hashMapOf("group_id" to ((recyclerView.tag as HomeVideoGroupBean?)?.id ?: ""))
            // The adapter's context starts the play list, so no fragment or activity is needed
            // here.
            PlayListActivity.launch(styleAdapter.context, bean.id, params)
        }
    }
}
