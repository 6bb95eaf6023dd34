/*
 * Builds a tabbed screen of short-video tabs taken from MyApp.systemBean.short_tabs. Each tab bean
 * gives one tab name and one ShowTabFragment that carries the bean in its arguments. The ViewPager
 * shows those fragments through ViewPagerAdapter, and SlidingTabLayout is bound to the pager with
 * the same names. Names and fragments both come from shortTabs, so tab i and page i always match.
 * The search icon opens SearchHomeActivity with "short".
 */
package com.dratatia.median.darkwebjy.ui.index.show

import android.os.Bundle
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.search.SearchHomeActivity

import common.util.AppUtils
import app.common.ext.click

class ShowFragment : MyThemeFragment() {
    val viewPagerAdapter by lazy {
        ViewPagerAdapter(childFragmentManager, tabFragments)
    }
    private val shortTabs by lazy {
        // When hasItems reports no data, the list stays empty and no tabs are built.
        ArrayList<MainMenusBean>().apply {
            val data = MyApp.systemBean.short_tabs
            if (AppUtils.hasItems(data)) addAll(data)
        }
    }

    val tabNames by lazy {
        shortTabs.map { it.name }
    }
    /**
     * One ShowTabFragment per tab, each given its own MainMenusBean under "tab_bean".
     */
    val tabFragments by lazy {
        shortTabs.map {
            ShowTabFragment().apply {
                arguments = Bundle().apply { putSerializable("tab_bean", it) }
            }
        }
    }


    override fun getLayoutId(): Int = com.dratatia.median.jyanwangnew.R.layout.frag_show

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.iv_search).click {
            SearchHomeActivity.start(requireContext(), "short")
        }
        requireView().findViewById<ViewPager>(R.id.vp_content).apply {
            // Asks the pager to keep as many pages alive as there are tabs, so switching tabs does
            // not recreate them; with five tabs the limit is five.
            offscreenPageLimit = tabNames.size
            adapter = viewPagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Moves the tab highlight to follow swipes on the pager.
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
                        .setCurrentTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // The titles array has the same length and order as the pager's fragments, because both
        // are derived from shortTabs.
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
            requireView().findViewById(
                R.id.vp_content
            ), tabNames.toTypedArray()
        )
    }


}
