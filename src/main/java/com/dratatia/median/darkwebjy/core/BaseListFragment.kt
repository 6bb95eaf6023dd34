package com.dratatia.median.darkwebjy.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import kotlinx.coroutines.Job

/**
 * A refreshable, paged list. The subclass gives the item layout, binds an item and sends the
 * request for [page] from [loadData]; the request's callbacks hand the result to [onDataLoaded]
 * or report [onDataError]. Pulling down reloads from [getFirstPage], scrolling to the end loads
 * the next page.
 */
abstract class BaseListFragment<T> : MyThemeFragment() {

    /**
     * The page the next request asks for.
     */
    var page = 1

    /**
     * Holds only the latest request. refresh cancels it before starting over, and onDestroyView
     * cancels it so no result arrives after the view is gone.
     */
    private var request: Job? = null

    /**
     * Built lazily, so the abstract getItemLayoutId is first called once the subclass is fully
     * constructed.
     */
    val adapter: BaseQuickAdapter<T, BaseViewHolder> by lazy { ListAdapter() }

    /**
     * LoadMoreModule gives the adapter its loadMoreModule, which the paging in initView and
     * onDataLoaded relies on.
     */
    private inner class ListAdapter : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId()), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: T) {
            this@BaseListFragment.convert(holder, item)
        }
    }

    abstract fun getItemLayoutId(): Int

    abstract fun convert(holder: BaseViewHolder, item: T)

    /**
     * Sends the request for [page]; returns its job, or null when nothing is requested.
     */
    abstract fun loadData(): Job?

    override fun getLayoutId(): Int = R.layout.list_frag

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * Padding left and right of the list.
     */
    open fun horizontalSpacing(): Int = 0

    /**
     * Padding above and below the list.
     */
    open fun verticalSpacing(): Int = 0

    open fun getEmptyText(): String = "暂无数据"

    open fun isPagingEnabled(): Boolean = true

    open fun isRefreshEnabled(): Boolean = true

    open fun getFirstPage(): Int = 1

    /**
     * The view shown when the list is empty.
     */
    open fun createEmptyView(): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null)
        view.findViewById<TextView>(R.id.tvTips).text = getEmptyText()
        return view
    }

    open fun onItemClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {
    }

    open fun onItemChildClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {
    }

    /**
     * The list layouts of some screens have no pull-to-refresh.
     */
    private val swipeLayout: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.swipeLayout)

    override fun initView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.layoutManager = createLayoutManager()
        createItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        recyclerView.setPadding(horizontalSpacing(), verticalSpacing(), horizontalSpacing(), verticalSpacing())
        // Lets rows scroll through the padding instead of being clipped at its edge.
        recyclerView.clipToPadding = false
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position -> onItemClick(adapter, view, position) }
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(adapter, view, position) }
        adapter.loadMoreModule.isEnableLoadMore = isPagingEnabled()
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advanced before loadData, which reads it. If this page fails, onDataError steps it
            // back.
            page++
            request = loadData()
        }
        swipeLayout?.isEnabled = isRefreshEnabled()
        swipeLayout?.setOnRefreshListener { refresh() }
    }

    override fun initData() {
        refresh()
    }

    /**
     * Reloads the list from the first page.
     */
    fun refresh() {
        // Cancelled first, so the old request's result cannot land after page has been reset.
        cancelJobs(request)
        // page decides in onDataLoaded whether a result replaces or appends, so it is reset before
        // the request goes out.
        page = getFirstPage()
        request = loadData()
    }

    /** [refresh] under the name the follow list's error path uses. */
    fun reloadData() = refresh()

    /**
     * Shows the result for [page]: the first page replaces the list, later pages are appended;
     * an empty page ends the paging.
     */
    fun onDataLoaded(list: List<T>?) {
        swipeLayout?.isRefreshing = false
        val data = list ?: emptyList()
        // With first page 1, page 1 replaces the rows and page 2 appends to them.
        if (page == getFirstPage()) adapter.setList(data) else adapter.addData(data)
        // Shown only when no rows are left at all. An empty later page keeps the rows already
        // shown.
        if (adapter.data.isEmpty()) adapter.setEmptyView(createEmptyView())
        // Only an empty page ends paging. A short page does not, so one more request follows and
        // it returns empty.
        if (!isPagingEnabled() || data.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * A failed first page with nothing shown offers a retry; a failed later page can be loaded
     * again from the end of the list.
     */
    fun onDataError() {
        swipeLayout?.isRefreshing = false
        if (page == getFirstPage()) {
            // A failed refresh with rows already shown keeps them and shows no error.
            if (adapter.data.isEmpty()) {
                val errorView = LayoutInflater.from(requireContext()).inflate(R.layout.error_view, null)
                errorView.findViewById<View>(R.id.btn_retry).setOnClickListener { refresh() }
                adapter.setEmptyView(errorView)
            }
        } else {
            // Steps back, so the retry from the list end asks for the same page again.
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, since the callbacks touch the adapter and the swipe
        // layout.
        cancelJobs(request)
        super.onDestroyView()
    }
}
