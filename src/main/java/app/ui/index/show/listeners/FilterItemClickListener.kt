/*
 * Applies a filter chip tap by rebuilding the list fragment's params from tab_id plus the chosen
 * tag, reloading, and moving the adapter's selection.
 */
package app.ui.index.show.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.index.show.FilterAdapter
import com.dratatia.median.darkwebjy.ui.index.show.ShowTabFragment

class FilterItemClickListener(
    private val filterAdapter: FilterAdapter,
    private val fragment: ShowTabFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Re-tapping the selected chip falls back to the first item. With 3 selected, tapping 3
        // uses item 0 and the selection returns to 0.
        val chosenItem = if (filterAdapter.selectedPosition == position) adapter.data.first() else adapter.data[position]
        val filterTag = chosenItem as TagBean
        val params = fragment.shortListFragment.run {
            val params = params
            val tabId = params["tab_id"]
            // Every key but tab_id is dropped, so only one filter applies at a time.
            params.clear()
            params["tab_id"] = tabId?:""
            params
        }
        if(filterTag.key?.isNotEmpty() == true)  params[filterTag.key!!] = filterTag.value?:""
        fragment.shortListFragment.run {
            reload()
        }

        filterAdapter.selectedPosition =
            if (filterAdapter.selectedPosition == position) 0 else position
        filterAdapter.notifyDataSetChanged()
    }
}
