/*
 * Lists long-video search results from "movie/search", binding each item with VideoItemBinder.
 * When the arguments carry showGuess, the first createEmptyView call shows the no-result layout,
 * sets guessMode and reloads from page 0; from then on getApiPath turns off load-more and answers
 * "video/guess" instead. Order and type changes arrive as EventUpdate events on the default
 * EventBus, to which the fragment subscribes from onStart until onDestroy. newInstance packs
 * params and two flags into the arguments bundle.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventUpdate
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import app.index.home.click.VideoItemBinder
import app.common.ext.dp2px
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultListLong : CommonLongListFragment() {
    /** 猜你想搜结果的模式 */
    private var guessMode = false

    override fun horizontalSpacing(): Int {
        return dp2px(requireContext(), 10f)
    }

    override fun verticalSpacing(): Int {
        return dp2px(requireContext(), 10f)
    }

    override fun createEmptyView(): View {
        val emptyView = super.createEmptyView()
        if (requireArguments().getBoolean("showGuess")) {
            // guessMode is set inside this branch, so the switch to the guess endpoint and its
            // reload happen at most once per instance.
            if (!guessMode) {
                // 隐藏搜索背景图
                requireActivity().findViewById<View>(com.dratatia.median.jyanwangnew.R.id.rootViewBg).visibility = View.GONE
                // 显示[无搜索结果]
                val searchEmptyView = view?.findViewById<View>(R.id.layout_search_empty) as CoordinatorLayout?
                searchEmptyView!!.visibility = View.VISIBLE
                guessMode = true
                page = 0
                // With guessMode already true, getApiPath now answers "video/guess" for this
                // reload.
                loadData()
            }
        }
        return emptyView
    }


    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.list_search_frag
    }

    override fun getApiPath(): String {
        // While in guess mode the adapter's load-more state is reset on each request, and the guess
        // endpoint replaces "movie/search".
        if (guessMode) {
            adapter.loadMoreModule?.isAutoLoadMore = false
            adapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            adapter.loadMoreModule?.isEnableLoadMore = false
            adapter.loadMoreModule?.loadMoreEnd(true)
            adapter.loadMoreModule?.loadMoreComplete()
            return "video/guess"
        }
        return "movie/search"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times; skipping a second register avoids EventBus rejecting an
        // already registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            return
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread because setOrder and setVideoType change the list UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSearch(data: EventUpdate) {
        // orderBy takes precedence: an event carrying both orderBy and videoType applies only the
        // order, and one with neither does nothing.
        if (data.orderBy != null) {
            setOrder(data.orderBy)
        } else if (data.videoType != null) {
            setVideoType(data.videoType)
        }
    }

    /**
     * 格式化搜索结果数据
     */
    override fun convert(helper: BaseViewHolder, item: VideoItemBean) {
        // Favorite, view count and trailer are all turned off for search cards.
        VideoItemBinder.bind(
            requireContext(), helper, item,
            showFavorite = false,
            showViews = false,
            needTrailer = false
        )
    }

    /**
     * 5dp across and 8dp down in a transparent color, with the edge lines off.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val builder = GridItemDecoration.Builder(context)
        builder.setColor(com.dratatia.median.jyanwangnew.R.color.transparent)
        builder.horizontalSpan = dp2px(requireContext(), 5.0)
        builder.verticalSpan = dp2px(requireContext(), 8.0)
        builder.showLastLine = false
        builder.showFirstLine = false
        builder.showSideLine = false
        return GridItemDecoration(builder)
    }

    companion object {
        fun newInstance(
                params: HashMap<String, String>? = null,
                showGuess: Boolean = false,
                searchGuess: Boolean = false
        ): SearchResultListLong {
            val fragment = SearchResultListLong()
            val bundle = Bundle()
            // params may be null, which stores a null "params_map"; searchGuess is stored
            // alongside showGuess, which createEmptyView reads.
            bundle.putSerializable("params_map", params)
            bundle.putBoolean("showGuess", showGuess)
            bundle.putBoolean("searchGuess", searchGuess)
            fragment.arguments = bundle
            return fragment
        }
    }
}
