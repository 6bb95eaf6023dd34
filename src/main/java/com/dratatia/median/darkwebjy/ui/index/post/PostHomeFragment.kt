package com.dratatia.median.darkwebjy.ui.index.post

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * The community home under a bottom tab: one top tab per community menu of the system config,
 * each a [CommunityTabSingleFragment] given its menu as "tab_bean". The arguments "bg" and
 * "indicator" are the page background and the selected-tab indicator drawables.
 */
open class PostHomeFragment : MyThemeFragment() {

    /** The top tabs; a config without them gives none. */
    open fun getTabs(): List<MainMenusBean> = MyApp.systemBean.post_tabs ?: emptyList()

    /**
     * A subclass may supply another fragment per tab. Each one still receives its menu as
     * "tab_bean".
     */
    open fun createTabFragment(): Fragment = CommunityTabSingleFragment()

    /**
     * Lazy, so the fragments are made once. getTabs is called again in initView, so the tabs and
     * the pages match only while it returns the same list.
     */
    val tabFragments by lazy {
        getTabs().map {
            createTabFragment().apply {
                arguments = Bundle().apply { putSerializable("tab_bean", it) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_post_home

    override fun initView() {
        // A missing "bg" or "indicator" reads 0, which clears the background or the indicator.
        requireView().setBackgroundResource(requireArguments().getInt("bg"))
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tablayout_post_child)
        val viewPager = requireView().findViewById<ViewPager>(R.id.vp_content_postchild)
        tabLayout.setSelectedTabIndicator(requireArguments().getInt("indicator"))
        getTabs().forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name)) }
        // The limit equals the tab count, so every tab page is kept once it has been created.
        // ViewPager raises a limit below 1, as with no tabs, to 1.
        viewPager.offscreenPageLimit = tabFragments.size
        viewPager.adapter = ViewPagerAdapter(childFragmentManager, tabFragments)
        // The strip and the pager follow each other.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }
}
