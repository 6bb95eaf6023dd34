package com.dratatia.median.darkwebjy.ui.index.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.index.home.click.HomeItemClickListener
import app.index.home.click.HomeTabLoadHandler
import app.index.home.click.OpenBuyPageAction
import app.index.home.click.VideoItemBinder
import app.network.NetworkClient
import app.util.JsonMapParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventChangeTab
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.bean.response.home.HomeTabBean
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * The feed under one top tab of a home page: the modules [requestUrl] answers for the tab's filter,
 * each a titled grid of videos with "换一批" (the module's next page of videos) and "查看更多"
 * (the module's own top tab). With isVideoList the answer is a list of videos instead, shown as
 * one untitled block per page.
 */
class HomeListFragment : BaseListFragment<HomeTabBean>() {

    companion object {
        /**
         * [type] is the home section ("normal", "deep" or "dark") the tab belongs to.
         */
        fun newInstance(
            tabBean: MainMenusBean?,
            type: String,
            isVideoList: Boolean = false,
            requestUrl: String = "home/modules"
        ): HomeListFragment = HomeListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("tab_bean", tabBean)
                putString("type", type)
                putBoolean("is_video_list", isVideoList)
                putString("request_url", requestUrl)
            }
        }

        /**
         * Switches the main screen to the module's section (type 1 to 3 is bottom tab 0 to 2) and to
         * the top tab whose id is the module's id.
         */
        fun openHomeTab(fragment: HomeListFragment, bean: HomeTabBean) {
            // Type 1 to 3 becomes bottom tab 0 to 2; e.g. a dark module (type 3) switches to
            // bottom tab 2 and the top tab with its id.
            EventBus.getDefault().post(EventChangeTab(bean.type - 1, bean.id))
        }
    }

    /**
     * Null when the fragment was made without a tab; then there is no filter and no tab id.
     */
    private val tabBean by lazy { arguments?.getSerializable("tab_bean") as MainMenusBean? }

    /**
     * The section as a module type: 1 normal, 2 deep, 3 dark.
     */
    private val sectionType by lazy {
        // Any type but "deep" or "dark", a missing one included, counts as normal (1).
        when (arguments?.getString("type")) {
            "deep" -> 2
            "dark" -> 3
            else -> 1
        }
    }
    private val isVideoList by lazy { arguments?.getBoolean("is_video_list") ?: false }
    /**
     * Without a "request_url" argument the feed asks "home/modules".
     */
    private val requestUrl by lazy { arguments?.getString("request_url") ?: "home/modules" }

    /**
     * At most one "换一批" request runs; a new one cancels it.
     */
    private var batchRequest: Job? = null

    /**
     * The views of frag_home_list that the item click handling reaches.
     */
    class ViewBinding(view: View) {
        val refreshLayout: SmartRefreshLayout = view.findViewById(R.id.main_refresh_layout_new)
    }

    fun getViewBinding() = ViewBinding(requireView())

    override fun getLayoutId(): Int = R.layout.frag_home_list

    override fun getItemLayoutId(): Int = R.layout.item_home_module

    override fun initView() {
        super.initView()
        // Pull to refresh goes through the list's own refresh, and every answer ends the spinner.
        getViewBinding().refreshLayout.setOnRefreshListener(OnRefreshListener { refresh() })
    }

    /**
     * The tab's filter as request params, plus the page.
     */
    fun commonParams(): HashMap<String, String> = HashMap<String, String>().apply {
        // Each key of the tab's filter JSON becomes a param, a null value sent as an empty string;
        // page is put after, so it replaces any "page" key in the filter.
        JsonMapParser.parse(tabBean?.filter).forEach { (key, value) -> put(key, value?.toString() ?: "") }
        put("page", page.toString())
    }

    override fun loadData(): Job? = if (isVideoList) {
        // Captured so that items are tagged with the page that was requested.
        val currentPage = page
        NetworkClient.requestList(requestUrl, VideoItemBean::class.java, commonParams(), success = { list ->
            getViewBinding().refreshLayout.finishRefresh()
            list?.forEach { it.realPage = currentPage }
            onDataLoaded(if (list.isNullOrEmpty()) emptyList() else listOf(HomeTabBean().apply {
                // One block per page with all of that page's videos, marked as this tab's module
                // and section; an empty page adds no block.
                id = tabBean?.id
                type = sectionType
                items = ArrayList(list)
            }))
        }, error = {
            getViewBinding().refreshLayout.finishRefresh()
            onDataError()
        })
    } else {
        NetworkClient.requestList(requestUrl, HomeTabBean::class.java, commonParams(), success = { list ->
            getViewBinding().refreshLayout.finishRefresh()
            // Each module comes with the first page of its videos.
            list?.forEach { module ->
                module.items?.forEach { it.realPage = 1 }
                // Each module starts with page 1 shown, so its first "换一批" asks for page 2.
                module.nextPage = 2
            }
            onDataLoaded(list)
        }, error = {
            getViewBinding().refreshLayout.finishRefresh()
            onDataError()
        })
    }

    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        // In the video-list form a block has neither title nor footer.
        holder.setGone(R.id.ll_module_header, isVideoList)
        holder.setGone(R.id.ll_module_footer, isVideoList)
        holder.setText(R.id.tv_title, item.name ?: "")
        holder.getView<RecyclerView>(R.id.rv_inner).run {
            isNestedScrollingEnabled = false
            // The inner adapter is kept on recycled holders; only the first bind builds the grid
            // and its layout manager.
            val videoAdapter = adapter as HomeVideoAdapter? ?: HomeVideoAdapter().also { videoAdapter ->
                layoutManager = GridLayoutManager(context, 6).apply {
                    // A 6-span grid: short cards take 2 spans (three a row), long cards take 3
                    // (two a row).
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int =
                            if (videoAdapter.data[position].isShort()) 2 else 3
                    }
                }
                adapter = videoAdapter
            }
            // Reset on every bind so taps refer to the module now shown in this holder.
            videoAdapter.setOnItemClickListener(HomeItemClickListener(this@HomeListFragment, item))
            videoAdapter.setList(item.items)
        }
        holder.getView<View>(R.id.itv_footer_change).click { loadNextBatch(item) }
        // A module already shown in its own tab has nowhere further to go.
        holder.setGone(R.id.itv_footer_more, TextUtils.equals(item.id, tabBean?.id))
        holder.getView<View>(R.id.itv_footer_more).click { openHomeTab(this, item) }
    }

    /**
     * "换一批": the module's next page of videos replaces the shown ones.
     */
    private fun loadNextBatch(tab: HomeTabBean) {
        // Cancelling the running batch keeps a late answer from replacing a newer one.
        cancelJobs(batchRequest)
        // Read before the request so the videos are tagged with the page asked for.
        val batchPage = tab.nextPage
        batchRequest = NetworkClient.requestList(
            "movie/search",
            VideoItemBean::class.java,
            hashMapOf("module_id" to (tab.id ?: ""), "page" to batchPage.toString()),
            success = { list ->
                list?.forEach { it.realPage = batchPage }
                HomeTabLoadHandler(tab, this, adapter.getItemPosition(tab))(list.orEmpty())
            })
    }

    /**
     * Opens the purchase page, where the orders a restricted video needs are placed.
     */
    fun openBuyCoinActivity(view: View?) {
        // The view argument is not read.
        OpenBuyPageAction(this).invoke()
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so a late batch answer does not arrive after the
        // view is gone.
        cancelJobs(batchRequest)
        super.onDestroyView()
    }

    /**
     * The videos of one module: long cards two to a row, short cards three to a row.
     */
    class HomeVideoAdapter : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.video_long_item1) {

        /**
         * View type 1 is a short card, 0 a long one; the type picks the layout below.
         */
        override fun getDefItemViewType(position: Int): Int = if (data[position].isShort()) 1 else 0

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            createBaseViewHolder(parent, if (viewType == 1) R.layout.video_short_item3 else R.layout.video_long_item1)

        override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
            // Short items are bound as short cards, all others as long ones.
            VideoItemBinder.bind(context, holder, item, isLongVideo = !item.isShort())
        }
    }
}
