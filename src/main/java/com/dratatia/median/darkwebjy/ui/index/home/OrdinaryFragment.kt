/*
 * The view model requests the modules once, with page "1", and posts the list into its LiveData;
 * an observer bound to the view lifecycle passes each answer to the fragment through ListObserver.
 * Every module row binds a fresh two-column grid of HomeListFragment.HomeVideoAdapter over its own
 * items. The top bar's offset listener, the pull-down listener and the observer are all given the
 * fragment itself, and [refreshList] shows whatever [dataList] holds at the time it is called.
 */
package com.dratatia.median.darkwebjy.ui.index.home

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.index.home.click.ListObserver
import app.index.home.click.OffsetChangedListener
import app.index.home.click.RefreshListener
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.home.HomeTabBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.google.android.material.appbar.AppBarLayout
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * An ordinary home tab on one page: its modules ("home/modules"), each a titled grid of videos;
 * pulling down reloads them while the top bar is fully open. Nothing in the app opens it: the
 * home page's tabs show HomeListFragment.
 */
class OrdinaryFragment : MyThemeFragment() {

    class OrdinaryViewModel : BaseViewModel() {
        /**
         * Typed as Any, so observers must cast what they read; [loadData] only ever posts a list
         * of HomeTabBean.
         */
        val modules = MutableLiveData<Any>()
        override fun onCreate() {}

        /** Loads the modules (a [refresh] loads them again; they come whole, on one page). */
        fun loadData(refresh: Boolean) {
            // The page is always "1", and a null answer is posted as an empty list, so observers
            // never receive null from here; no error callback is given, so a failed request posts
            // nothing.
            NetworkClient.requestList("home/modules", HomeTabBean::class.java, hashMapOf("page" to "1"), { modules.value = it.orEmpty() })
        }
    }

    class ModuleAdapter : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.item_home_module) {
        override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
            holder.setText(R.id.tv_title, item.name ?: "")
            holder.getView<RecyclerView>(R.id.rv_inner).run {
                // A new layout manager and adapter are set on every bind, so a recycled row never
                // keeps the grid of the module it showed before; every video takes one of the two
                // columns, whether long or short.
                layoutManager = GridLayoutManager(context, 2)
                adapter = HomeListFragment.HomeVideoAdapter().apply { setList(item.items) }
            }
        }

        /**
         * Rebinds every row, which rebuilds each inner grid from the module's current items.
         */
        fun reload() = notifyDataSetChanged()
    }

    val viewModel by viewModels<OrdinaryViewModel>()
    val adapter = ModuleAdapter()
    /**
     * Starts empty, so [refreshList] clears the list until something assigns the loaded modules
     * here.
     */
    var dataList: List<HomeTabBean> = emptyList()

    override fun getLayoutId(): Int = R.layout.frag_ordinary

    fun refreshList() = adapter.setList(dataList)

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified reference is needed because inside run a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@OrdinaryFragment.adapter
        }
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(OffsetChangedListener(this))
        requireView().findViewById<SwipeRefreshLayout>(R.id.flavorSwipeLayout).setOnRefreshListener(RefreshListener(this))
        // Tied to the view's lifecycle, so answers that arrive after the view is destroyed are not
        // delivered to it.
        viewModel.modules.observe(viewLifecycleOwner, ListObserver(this))
    }

    override fun initData() {
        viewModel.loadData(false)
    }
}
