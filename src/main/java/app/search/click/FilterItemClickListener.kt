/*
 * Handles clicks on a filter list.
 */
package app.search.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.FilterData

object FilterItemClickListener : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast throws ClassCastException if the entry at that position is not FilterData.
        val item = adapter.data[position] as FilterData
    }
}
