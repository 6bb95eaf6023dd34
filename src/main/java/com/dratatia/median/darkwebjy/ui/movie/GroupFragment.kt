package com.dratatia.median.darkwebjy.ui.movie

import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.ui.search.child.CommonLongListFragment
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV
import app.common.ext.dp2px

class GroupFragment : CommonLongListFragment() {
    override fun getQueryParams() = hashMapOf("canvas" to "long")
    /**
     * Spacing of 12 and 10 is given in dp and converted through dp2px with the current context.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? = ItemDecorationV(dp2px(requireContext(), 12f), dp2px(requireContext(), 10f))
    override fun getFirstPage() = 0
    override fun getColumnCount() = 0
    /**
     * Paging is off, so the query params and initial page 0 serve a single load.
     */
    override fun isPagingEnabled() = false
}
