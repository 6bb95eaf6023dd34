/*
 * Builds one tab of the show page. initView embeds a ShortListFragment that gets a copy of this
 * fragment's arguments. It fills the banner from the app-wide short_banner list and hides the
 * banner's parent when that list is empty. It also hands the banner, the horizontal tag row, the
 * swipe refresh and the app bar to listener objects that each receive this fragment. initData then
 * asks "tag/list" for the tags and puts a "全部" tag with an empty key before them.
 */
package com.dratatia.median.darkwebjy.ui.index.show

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.NetworkClient
import app.ui.index.show.listeners.FilterItemClickListener
import app.ui.index.show.listeners.ShowTabAppBarListener
import app.ui.index.show.listeners.ShowTabBannerListener
import app.ui.index.show.listeners.ShowTabRefreshListener
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.utils.banner.BannerAdapterImp
import com.dratatia.median.jyanwangnew.R
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.Banner

/**
 * A tab of the show page ("tab_bean"): the short-video banner, the tag filters (one at a time,
 * "全部" for none) and the tab's short videos, refreshed by a pull while the banner is in view.
 */
class ShowTabFragment : MyThemeFragment() {

    /**
     * Copies this fragment's arguments into a new Bundle, so the child reads the same "tab_bean"
     * without sharing the Bundle object. Because it is lazy, each tab keeps one child instance.
     */
    val shortListFragment by lazy { ShortListFragment().apply { arguments = Bundle(this@ShowTabFragment.arguments) } }

    /**
     * Read once, on first use; a null short_banner counts as no banners, which hides the banner
     * block in initView.
     */
    val mBanners: List<AdBean> by lazy { MyApp.systemBean.short_banner ?: emptyList() }

    private val filterAdapter = FilterAdapter()

    override fun getLayoutId(): Int = R.layout.frag_show_tab

    override fun initView() {
        childFragmentManager.beginTransaction().replace(R.id.frag_content, shortListFragment).commit()
        requireView().findViewById<View>(R.id.banner_parent).visibility = if (mBanners.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<Banner<Any, BannerAdapterImp<Any>>>(R.id.banner).apply {
            // The banner shows only each ad's content, and the lifecycle observer ties the banner
            // to this fragment's lifecycle.
            addBannerLifecycleObserver(this@ShowTabFragment).setAdapter(BannerAdapterImp(requireContext(), mBanners.map { it.content }, radius = 6.0))
            setOnBannerListener(ShowTabBannerListener(this@ShowTabFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.rv_tag).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The click listener receives both the adapter and this fragment.
            adapter = filterAdapter.apply { setOnItemClickListener(FilterItemClickListener(this, this@ShowTabFragment)) }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(ShowTabRefreshListener(this))
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(ShowTabAppBarListener(this))
    }

    override fun initData() {
        // Sent with null params and no error callback. A null tag list still yields the single
        // "全部" entry, which sits at position 0 and so starts selected, because selectedPosition
        // defaults to 0.
        NetworkClient.requestList("tag/list", TagBean::class.java, null, { tags ->
            filterAdapter.setList(listOf(TagBean().apply { name = "全部"; key = "" }) + tags.orEmpty())
        })
    }
}
