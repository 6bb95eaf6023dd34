package com.dratatia.median.darkwebjy.ui.search

import androidx.recyclerview.widget.RecyclerView
import app.common.ext.dp2px
import com.dratatia.median.darkwebjy.ui.search.child.CommonLongListFragment
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV

/**
 * The long videos of a tag ("params_map": tag_id, canvas, order, video_type), two to a row.
 */
class TagLongFragment : CommonLongListFragment() {

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        ItemDecorationV(dp2px(requireContext(), 6), dp2px(requireContext(), 6))
}
