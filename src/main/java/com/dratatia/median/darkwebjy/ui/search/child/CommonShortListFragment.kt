package com.dratatia.median.darkwebjy.ui.search.child

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.index.home.click.VideoItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.jyanwangnew.R
import java.util.HashMap

/**
 * A paged grid of short-video cards from [getApiPath], filtered by the "params_map" argument and
 * [getQueryParams].
 */
abstract class CommonShortListFragment : BaseCommonVideoListFragment() {

    /**
     * Filters this list always sends, on top of the "params_map" argument.
     */
    open fun getQueryParams(): HashMap<String, String> = HashMap()

    /**
     * Columns of the grid; below 2 the cards form a plain list.
     */
    open fun getColumnCount(): Int = 2

    /**
     * Later puts win. The order is defaults, then the "params_map" argument, then getQueryParams,
     * so a subclass filter replaces a caller's value for the same key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createParams(): HashMap<String, String> = createDefaultParams().apply {
        (arguments?.getSerializable("params_map") as HashMap<String, String>?)?.let { putAll(it) }
        putAll(getQueryParams())
    }

    override fun getItemLayoutId(): Int = R.layout.video_short_item3

    /**
     * A column count of 1 or 0 gives a vertical list, and 3 gives a three-column grid.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        if (getColumnCount() < 2) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), getColumnCount())

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        // The item is bound without isLongVideo, unlike CommonLongListFragment's cards.
        VideoItemBinder.bind(requireContext(), holder, item)
    }
}
