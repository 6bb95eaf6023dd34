/*
 * Shows post search results from "post/search", with filter values kept in the inherited params
 * map. newInstance seeds params from a map and an optional position, and applyFilter or
 * applyOrderFilter later overwrite chosen keys and reload from page 1. When the arguments carry
 * showGuess, the first createEmptyView call switches the screen to the no-result layout and
 * reloads once in guess mode, in which getApiPath shuts off load-more. The fragment stays
 * registered on the default EventBus from onStart until onDestroy.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import kotlinx.coroutines.Job
import app.common.ext.dp2px
import org.greenrobot.eventbus.EventBus

class SearchPostListFragment : CommonPostListFragment() {
    /** 猜你想搜结果的模式 */
    private var guessMode = false

    /** The request parameters, under the name the board page uses. */
    val paramMap get() = params

    override fun horizontalSpacing(): Int {
        return dp2px(requireContext(), 7f)
    }

    override fun verticalSpacing(): Int {
        return dp2px(requireContext(), 7f)
    }

    override fun createEmptyView(): View {
        val emptyView = super.createEmptyView()
        if (requireArguments().getBoolean("showGuess")) {
            // Without this check each later call would hide the background again and start another
            // reload.
            if (!guessMode) {
                // 隐藏搜索背景图
                requireActivity().findViewById<View>(com.dratatia.median.jyanwangnew.R.id.rootViewBg).visibility = View.GONE
                // 显示[无搜索结果]
                val searchEmptyView = view?.findViewById<View>(R.id.layout_search_empty) as CoordinatorLayout?
                searchEmptyView!!.visibility = View.VISIBLE
                guessMode = true
                // Paging restarts at 0 here, whereas the filter methods below restart at 1.
                page = 0
                loadData()
            }
        }
        return emptyView
    }


    override fun convert(helper: BaseViewHolder, item: PostListBean) {
        super.convert(helper, item)
    }

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.list_search_frag
    }

    override fun getApiPath(): String {
        // In guess mode the adapter's load-more state is reset before every request; the URL itself
        // stays "post/search" either way.
        if (guessMode) {
            // These switches stop further page requests, and loadMoreEnd(true) ends the list with
            // its footer hidden.
            adapter.loadMoreModule?.isAutoLoadMore = false
            adapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            adapter.loadMoreModule?.isEnableLoadMore = false
            adapter.loadMoreModule?.loadMoreEnd(true)
            adapter.loadMoreModule?.loadMoreComplete()
        }
        return "post/search"
    }

    override fun loadData(): Job? {
        return super.loadData()
    }

    /**
     * Overwrites only order and position, keeping keywords and the other filters, then reloads
     * from page 1.
     */
    fun applyOrderFilter(order: String, position: String) {
        params["order"] = order
        params["position"] = position
        page = 1
        super.loadData()
    }

    /**
     * Only keys present in filterMap are copied, so an absent key keeps its old value; with
     * filterMap {keywords=cat} only params["keywords"] changes before the reload.
     */
    fun applyFilter(filterMap: HashMap<String, String>) {
        if (filterMap.containsKey("position")) {
            params["position"] = filterMap["position"]!!
        }
        if (filterMap.containsKey("keywords")) {
            params["keywords"] = filterMap["keywords"]!!
        }
        if (filterMap.containsKey("block_id")) {
            params["block_id"] = filterMap["block_id"]!!
        }
        if (filterMap.containsKey("cat_ids")) {
            params["cat_ids"] = filterMap["cat_ids"]!!
        }
        if (filterMap.containsKey("order")) {
            params["order"] = filterMap["order"]!!
        }
        if (filterMap.containsKey("is_hot")) {
            params["is_hot"] = filterMap["is_hot"]!!
        }
        page = 1
        super.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times and EventBus rejects registering the same subscriber twice,
        // so repeat starts return here.
        if (EventBus.getDefault().isRegistered(this)) {
            return
        }
        EventBus.getDefault().register(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(
                map: HashMap<String, String>,
                position: String,
        ): SearchPostListFragment {
            val fragment = SearchPostListFragment()
            // An empty position is skipped, and a "position" entry in map is applied afterwards
            // and wins: position "1" with map {position=3} leaves "3".
            if (position != "") {
                fragment.params["position"] = position
            }
            if (map.containsKey("position")) {
                fragment.params["position"] = map["position"]!!
            }
            if (map.containsKey("keywords")) {
                fragment.params["keywords"] = map["keywords"]!!
            }
            if (map.containsKey("block_id")) {
                fragment.params["block_id"] = map["block_id"]!!
            }
            if (map.containsKey("cat_ids")) {
                fragment.params["cat_ids"] = map["cat_ids"]!!
            }
            // Only the four keys above reach params directly; the whole map also goes into the
            // arguments under "params_map".
            val bundle = Bundle()
            bundle.putSerializable("params_map", map)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 1dp gaps in a transparent color, with the first, last and side lines off.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val builder = GridItemDecoration.Builder(context)
        builder.setColor(com.dratatia.median.jyanwangnew.R.color.transparent)
        builder.horizontalSpan = dp2px(requireContext(), 1.0)
        builder.verticalSpan = dp2px(requireContext(), 1.0)
        builder.showLastLine = false
        builder.showFirstLine = false
        builder.showSideLine = false
        return GridItemDecoration(builder)
    }


}
