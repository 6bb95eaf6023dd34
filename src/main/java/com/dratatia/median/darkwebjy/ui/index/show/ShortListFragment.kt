package com.dratatia.median.darkwebjy.ui.index.show

import androidx.recyclerview.widget.RecyclerView
import app.common.ext.dp2px
import app.util.JsonMapParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.search.child.CommonShortListFragment
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV
import java.util.HashMap

/**
 * A short-video tab of the show page: the short videos that the tab's filter selects ("tab_bean");
 * a tapped video opens the play list of this tab's videos at it.
 */
class ShortListFragment : CommonShortListFragment() {

    private val tabBean by lazy { arguments?.getSerializable("tab_bean") as MainMenusBean? }

    override fun getQueryParams(): HashMap<String, String> = HashMap<String, String>().apply {
        // The tab's filter is parsed into request params, with null values sent as empty strings.
        // "tab_id" is put last, so it overrides any "tab_id" in the filter.
        JsonMapParser.parse(tabBean?.filter).forEach { (key, value) -> put(key, value?.toString() ?: "") }
        put("tab_id", tabBean?.id ?: "")
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        ItemDecorationV(dp2px(requireContext(), 6), dp2px(requireContext(), 6))

    /** Reloads the list with the params as they are now. */
    fun reload() = refresh()

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        // A copy of params, so the page set here never changes this list's query.
        PlayListActivity.launch(requireContext(), adapter.data[position].id, HashMap(params).apply {
            // The page is the one the video came from, so the play list starts loading at that
            // page.
            put("page", adapter.data[position].realPage.toString())
        })
    }
}
