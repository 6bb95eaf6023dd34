package com.dratatia.median.darkwebjy.ui.index.found

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.web.WebFragment

class FoundFragment : MyThemeFragment() {
    override fun initView() {
        this.requireView().findViewById<LinearLayout>(R.id.ll_top).setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        val vpContent = this.requireView().findViewById<ViewPager>(R.id.vp_content)
        // Keeping every tab in memory stops pages from being destroyed and reloaded while swiping.
        vpContent.offscreenPageLimit = tabNames.size
        vpContent.adapter = pagerAdapter
        vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@FoundFragment.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
                    .setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The pager is looked up again by id, so it is the same view as vpContent above.
        this.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
            .setViewPager(
                this.requireView().findViewById<ViewPager>(R.id.vp_content),
                tabNames.toTypedArray()
            )
        if (tabNames.isNotEmpty()) {
            // Falls back to the first tab when no menu is marked as default
            val defaultIndex =
                menus.indexOfFirst { it.isDefaultTab }.coerceAtLeast(0)
            this@FoundFragment.requireView().findViewById<ViewPager>(R.id.vp_content).currentItem =
                defaultIndex
        }
    }

    /**
     * Menus are built once per fragment instance, so tab names and fragments always line up by
     * index. Only menus of a page type this screen shows become tabs, so the local "all" entry
     * and unknown types are left out.
     */
    private val menus by lazy {
        TabListSupplier().filter { it.isDayPicks || it.isAppsCenter || it.isPickCollection || it.isWEB }
    }

    private val tabNames by lazy {
        ArrayList<String>(menus.map { it.name })
    }
    val fragments by lazy {
        val temp = ArrayList<Any>()
        menus.forEach {
            // Exactly one fragment is added per menu, so positions match the tab names.
            when {
                it.isDayPicks -> temp.add(DayFragment())
                it.isAppsCenter -> temp.add(AppsFragment())
                it.isPickCollection -> temp.add(PickGroupFragment())
                it.isWEB -> {
                    val url = it.link
                    temp.add(WebFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_URL", url)
                        }
                    })
                }
            }
        }
        temp
    }
    val pagerAdapter by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewPagerAdapter(
            childFragmentManager,
            fragments as ArrayList<Fragment>
        )
    }

    override fun getLayoutId(): Int = com.dratatia.median.jyanwangnew.R.layout.frag_found
}
