/*
 * Lists post search results from "post/search" with 10dp item spacing, reusing the inherited list,
 * binding and loading unchanged. Its only extra step is in createEmptyView, which, when the
 * arguments carry showGuess, hides the activity background, shows the no-result layout and reloads
 * from page 0.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import app.common.ext.dp2px

class SearchPostResultFragment : CommonPostListFragment() {
    override fun horizontalSpacing(): Int {
        return dp2px(requireContext(), 10f)
    }

    override fun verticalSpacing(): Int {
        return dp2px(requireContext(), 10f)
    }

    override fun createEmptyView(): View {
        val emptyView = super.createEmptyView()
        // No guard flag is kept here, so every call with showGuess set repeats the hide, show and
        // reload steps.
        if (requireArguments().getBoolean("showGuess")) {
            // 隐藏搜索背景图
            requireActivity().findViewById<View>(com.dratatia.median.jyanwangnew.R.id.rootViewBg).visibility = View.GONE
            // 显示[无搜索结果]
            val searchEmptyView = view?.findViewById<View>(R.id.layout_search_empty) as CoordinatorLayout?
            searchEmptyView!!.visibility = View.VISIBLE
            page = 0
            loadData()
        }
        return emptyView
    }

    /**
     * 格式化搜索结果数据
     */
    override fun convert(helper: BaseViewHolder, item: PostListBean) {
        // Delegates unchanged to the inherited binding.
        super.convert(helper, item)
    }

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.list_search_frag
    }

    override fun getApiPath(): String {
        return "post/search"
    }

    /**
     * Gaps of 5dp across and 4dp down, drawn in a transparent color with the edge lines off.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val builder = GridItemDecoration.Builder(context)
        builder.setColor(com.dratatia.median.jyanwangnew.R.color.transparent)
        builder.horizontalSpan = dp2px(requireContext(), 5.0)
        builder.verticalSpan = dp2px(requireContext(), 4.0)
        builder.showLastLine = false
        builder.showFirstLine = false
        builder.showSideLine = false
        return GridItemDecoration(builder)
    }


}
