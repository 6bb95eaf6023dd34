/*
 * Handles taps on videos inside a search result group list. Ad items are ignored. Other items open
 * PlayListActivity with the video id and a group_id read from the HomeVideoGroupBean held in the
 * RecyclerView's tag.
 */
package app.search.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Opens the play list of a clicked non-ad video, passing the group tagged on the list.
 */
class SearchResultGroupItemClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: SearchResultGroupFragment
) : OnItemClickListener {

    /**
     * Each adapter entry is cast to VideoItemBean, and an entry of any other type throws
     * ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data.get(position) as VideoItemBean).let { itemBean ->
            if (!itemBean.isAd) {
                // A null tag gives an empty group_id, and a tag of another type throws on the
                // cast.
                val group = recyclerView.tag as HomeVideoGroupBean?
                val map = HashMap<String, String>()
                map.put("group_id", group?.id ?: "")
                PlayListActivity.launcher.launch(fragment.requireContext(), itemBean.id, map)
            }
        }
    }
}
