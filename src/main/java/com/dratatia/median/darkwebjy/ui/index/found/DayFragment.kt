/*
 * Hosts DayPickListFragment in the frag_content container and wires up the app bar offset,
 * pull-to-refresh and banner listeners, each of which is given this fragment. Banners come lazily
 * from MyApp.systemBean.find_banner, the same source AppsFragment uses. The banner area is
 * configured and started only when that list is non-empty; otherwise it is hidden with GONE.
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
import app.ui.index.found.listeners.DayBannerClickListener
import app.ui.index.found.listeners.DayOffsetChangedListener
import app.mine.callbacks.BannerPageChangeListener as DayPageChangeListener
import app.ui.index.found.listeners.DayRefreshListener

class DayFragment : MyThemeFragment() {
    /**
     * The public lazy wrapper holds one DayPickListFragment for this fragment's lifetime.
     */
    val dayListFragment = lazy {
        DayPickListFragment()
    }
    /**
     * Delegating to dayListFragment means listFragment and dayListFragment.value are always the
     * same instance, created on first use.
     */
    private val listFragment by dayListFragment


    override fun getLayoutId(): Int {
        return R.layout.frag_found_day
    }

    override fun initView() {

        //初始化fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_content, listFragment)
            .commit()

        //监听上下滑动
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(
            DayOffsetChangedListener(this))

        //下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            setColorSchemeColors(resources.getColor(R.color.colorAccent)) //刷新圈的颜色
            setOnRefreshListener(DayRefreshListener(this@DayFragment))
        }
        //初始化 banner
        if (!getBanners().isNullOrEmpty()) {
            //展示控件
            requireView().findViewById<ScaleRelativeLayout>(R.id.banner_parent).visibility =
                View.VISIBLE
            //*******************banner
            requireView().findViewById<Banner<String, BannerAdapterImp<String>>>(R.id.banner)
                .apply {
                    // Interception is turned off only when there is exactly one banner. For
                    // example, one banner gives false, and two give true.
                    setIntercept((getBanners()!!.size != 1))
                    addBannerLifecycleObserver(this@DayFragment)//添加生命周期观察者
                    setAdapter(BannerAdapterImp(
                        requireContext(),
                        data = getBanners()!!.map {
                            it.content
                        }, radius = 0.0))
                    setOnBannerListener(DayBannerClickListener(this@DayFragment))
                    setIndicator(RectangleIndicator(requireContext()))
                    addOnPageChangeListener(DayPageChangeListener())
                    // Auto-play starts only after the adapter, listeners and indicator are set.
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
        // find_banner is read once, on first access, so later updates to MyApp.systemBean are not
        // seen here.
        MyApp.systemBean.find_banner
    }

    //广告列表
    fun getBanners() = bannerList

    /** The banners shown; only read once there are some. */
    val mBanners: List<AdBean> get() = bannerList!!

}
