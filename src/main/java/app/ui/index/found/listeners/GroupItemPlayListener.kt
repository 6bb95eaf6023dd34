/*
 * Tap handler for group lists that opens the play-list screen for a non-ad video, sending the id
 * of the group that owns the list as a parameter.
 */
package app.ui.index.found.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity

class GroupItemPlayListener(
    val recyclerView: RecyclerView,
    val fragment: GroupListFragment
) : OnItemClickListener {
    /**
     * Every adapter item must be a VideoItemBean, or the cast throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data[position] as VideoItemBean).apply {
            if (!isAd) {
                // The group id comes from the RecyclerView's tag: a null tag or null id gives an
                // empty group_id, and a tag of any other type makes the cast throw.
                HashMap<String, String>()
                    .let { params ->
                        params["group_id"] = (recyclerView.tag as HomeVideoGroupBean?)?.id ?: ""
                        PlayListActivity.launch(
                            fragment.requireContext(),
                            id,
                            params
                        )
                    }
            }
        }
    }
}
