/*
 * Sets up a single-column-free short-video list with refresh off, first page 0, the black
 * short-video item layout and no query parameters.
 */
package com.dratatia.median.darkwebjy.ui.index.selected.child

import com.dratatia.median.darkwebjy.ui.search.child.CommonShortListFragment
import com.dratatia.median.jyanwangnew.R

class FlavorFragment : CommonShortListFragment() {

    override fun getColumnCount(): Int = 0
    override fun isRefreshEnabled(): Boolean = false
    override fun getFirstPage() = 0
    override fun getItemLayoutId(): Int = R.layout.video_short_item_black
    /**
     * Builds a new empty map on every call.
     */
    override fun getQueryParams(): HashMap<String, String> = HashMap<String, String>()

}
