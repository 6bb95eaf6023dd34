/*
 * Opens ModuleDetailActivity for the tapped tag. The item at the clicked position is cast to
 * TagBean, so the adapter must hold TagBean items or the cast throws ClassCastException.
 */
package app.playlist.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class TagClickListener(
    private val fragment: PlayListFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tag = adapter.data[position] as TagBean
        // A null tag id is passed as an empty string; the name is passed unchanged.
        ModuleDetailActivity.start(
            fragment.requireContext(),
            tag.id ?: "",
            tag.name
        )
    }
}
