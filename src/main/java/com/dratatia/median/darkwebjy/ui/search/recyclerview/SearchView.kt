/*
 * Sets up a horizontally scrolling list whose items get 10dp horizontal and 5dp vertical
 * transparent spacing, with no first, last or side lines. It is backed by a LibraryAdapter that
 * inflates R.layout.item_search_checkbox and sends item taps to FilterItemClickListener. The
 * adapter is created in the constructor, so getAdapter can return it already typed.
 */
package com.dratatia.median.darkwebjy.ui.search.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.dratatia.median.darkwebjy.ui.search.adapter.LibraryAdapter
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import app.common.ext.dp2px
import app.search.click.FilterItemClickListener

class SearchView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds the spacing decoration only when none is present, so the view never carries two
        // copies of it.
        if (itemDecorationCount == 0) {
            val builder = GridItemDecoration.Builder(context)
            builder.setColor(R.color.transparent)
            builder.horizontalSpan = dp2px(context, 10.0)
            builder.verticalSpan = dp2px(context, 5.0)
            builder.showLastLine = false
            builder.showFirstLine = false
            builder.showSideLine = false
            addItemDecoration(GridItemDecoration(builder))
        }
        val adapter: LibraryAdapter =
            LibraryAdapter(R.layout.item_search_checkbox)
        adapter.setOnItemClickListener(FilterItemClickListener)
        setAdapter(adapter)
    }

    /**
     * Narrows the return type so callers skip the cast; it throws if the adapter was replaced by
     * another type or set to null.
     */
    override fun getAdapter(): LibraryAdapter {
        return super.getAdapter() as LibraryAdapter
    }
}
