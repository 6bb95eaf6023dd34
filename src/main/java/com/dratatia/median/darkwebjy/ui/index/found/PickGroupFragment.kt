/*
 * Shows a three-tab pager in which each page is a GroupListFragment and the tab strip follows the
 * selected page. The lazy properties chain: tabTitles builds groupFragments, which builds
 * pagerAdapter. initView forces that chain when it first reads them.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import kotlinx.android.synthetic.main.frag_pick_group.*

/**
 * 选择频道的fragment
 */

@Deprecated("没有该页面了")
class PickGroupFragment : MyThemeFragment() {

    companion object {
        const val startIndex: Int = 0
    }

    override fun getLayoutId(): Int = com.dratatia.median.jyanwangnew.R.layout.frag_pick_group

    override fun initView() {
        with(vp_content) {
            // The limit equals the page count, so with three tabs every page stays retained
            // instead of being rebuilt on swipes.
            offscreenPageLimit = tabTitles.size
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Moving the tab highlight here keeps the strip in step when the user swipes
                    // rather than taps.
                    tabLayout.currentTab = position
                }

            })
            tabLayout.setViewPager(vp_content, tabTitles.toTypedArray())
        }
    }

    val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(
                childFragmentManager, groupFragments as ArrayList<Fragment>,
                startIndex, 4
        )
    }

    val groupFragments: List<Fragment> by lazy {
        tabTitles.map {
            GroupListFragment().apply {
                // The tab title string itself is passed as the "order_by" value, so each page's
                // ordering is keyed by its visible label.
                arguments = Bundle().apply { putString("order_by", it) }
            }
        }
    }

    val tabTitles: ArrayList<String> by lazy {
        arrayListOf("推荐", "最新", "最热")
    }

}
