/*
 * Item click listener that opens the play list screen for a tapped non-ad video. It passes the id
 * of the group stored in the RecyclerView's tag as the group_id extra.
 */
package app.mine.child.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChildGroupPlayListClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: ChildGroupFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter row must be a VideoItemBean or this cast throws.
        val item = adapter.data[position] as VideoItemBean
        if (!item.isAd) {
            // The tag must be a HomeVideoGroupBean or null; when it is null, or its id is null,
            // group_id is sent as an empty string.
            val group = recyclerView.tag as HomeVideoGroupBean?
            val extras = HashMap<String, String>()
            extras.put("group_id", group?.id ?: "")
            PlayListActivity.launch(
                fragment.requireContext(),
                item.id,
                extras
            )
        }
    }
}
