package com.dratatia.median.darkwebjy.ui.movie

import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.ui.search.child.CommonLongListFragment
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV
import g.h.a.a.p1.e_2

class GroupFragment : CommonLongListFragment() {
    override fun getQueryParams() = hashMapOf("canvas" to "long")
    /**
     * Spacing of 12 and 10 is given in dp and converted through e_2.Q with the current context.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration? = ItemDecorationV(e_2.Q(requireContext(), 12f), e_2.Q(requireContext(), 10f))
    override fun getInitialPage() = 0
    override fun getColumnCount() = 0
    /**
     * Paging is off, so the query params and initial page 0 serve a single load.
     */
    override fun isPagingEnabled() = false
}
