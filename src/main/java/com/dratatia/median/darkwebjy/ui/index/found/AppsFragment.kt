/*
 * Hosts AppListFragment in the frag_content container and wires up the app bar offset,
 * pull-to-refresh and banner listeners, each of which is given this fragment. The banner list is
 * read lazily from MyApp.systemBean.find_banner. The banner area is shown and started only when
 * that list is non-empty; otherwise it is hidden with GONE.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.utils.banner.BannerAdapterImp
import com.dratatia.median.darkwebjy.view.viewgroup.ScaleRelativeLayout
import com.dratatia.median.jyanwangnew.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.ui.index.found.listeners.AppsBannerClickListener
import app.ui.index.found.listeners.AppsOffsetChangedListener
import app.mine.callbacks.BannerPageChangeListener as AppsPageChangeListener
import app.ui.index.found.listeners.AppsRefreshListener

class AppsFragment : MyThemeFragment() {
    /**
     * Because the lazy wrapper is kept, every access to listFragment.value returns the same
     * AppListFragment that initView places in frag_content.
     */
    val listFragment = lazy {
        AppListFragment()
    }


    override fun getLayoutId(): Int {
        return R.layout.frag_found_apps
    }

    override fun initView() {

        //初始化fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_content, listFragment.value)
            .commit()

        //监听上下滑动
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(AppsOffsetChangedListener(this))

        //下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            setColorSchemeColors(resources.getColor(R.color.colorAccent)) //刷新圈的颜色
            setOnRefreshListener(AppsRefreshListener(this@AppsFragment))
        }
        //初始化 banner
        if (!getBanners().isNullOrEmpty()) {
            //展示控件
            requireView().findViewById<ScaleRelativeLayout>(R.id.banner_parent).visibility =
                View.VISIBLE
            //*******************banner
            requireView().findViewById<Banner<String, BannerAdapterImp<String>>>(R.id.banner)
                .apply {
                    // Interception is turned off only for exactly one banner. For example, a size
                    // of 1 gives false, and a size of 3 gives true.
                    setIntercept((getBanners()!!.size != 1))
                    addBannerLifecycleObserver(this@AppsFragment)//添加生命周期观察者
                    setAdapter(BannerAdapterImp(
                        requireContext(), data = getBanners()!!.map {
                            it.content
                        }, radius = 0.0))
                    setOnBannerListener(AppsBannerClickListener(this@AppsFragment))
                    setIndicator(RectangleIndicator(requireContext()))
                    addOnPageChangeListener(AppsPageChangeListener())
                    // start is called last, after the adapter, listeners and indicator are in
                    // place.
                    start()
                }
        } else {
            //影藏控件
            requireView().findViewById<ScaleRelativeLayout>(R.id.banner_parent).visibility =
                View.GONE
        }
    }

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }

    private val bannerList: List<AdBean>? by lazy {
        // find_banner is read once, on first access, so later changes to MyApp.systemBean do not
        // reach this fragment.
        MyApp.systemBean.find_banner
    }

    //广告列表
    fun getBanners() = bannerList

    /** The banners shown; only read once there are some. */
    val mBanners: List<AdBean> get() = bannerList!!

}
