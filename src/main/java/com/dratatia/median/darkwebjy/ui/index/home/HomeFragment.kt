/*
 * Builds one home section from the arguments set in newInstance: "type" picks which menu list of
 * MyApp.systemBean is used, and "bg" and "indicator" are drawables for the background and tab
 * indicator. Each menu becomes a page in a ViewPager, and TabLayout tabs are added by hand in the
 * same order and linked both ways. initData asks TopViewModel for tags, and the LiveData observed
 * in initView fills the horizontal tag strip. mainMenus, fragments and pagerAdapter are lazy, so
 * the system config is read on first use.
 */
package com.dratatia.median.darkwebjy.ui.index.home

import android.os.Bundle
import com.dratatia.median.darkwebjy.ui.index.found.FoundFragment
import com.dratatia.median.darkwebjy.ui.index.show.ShowFragment
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.ui.index.BottomTab
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.home.model.TopViewModel
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils

/**
 * One home section ("normal", "deep" or "dark"): the recommended tags and the section's top tabs
 * from the system config, each tab a feed, or the followed creators for a follow tab.
 */
class HomeFragment : MyThemeViewModelFragment() {

    companion object {
        /**
         * The bottom tab is stored under "bottom_tab" and is not read anywhere in this class.
         */
        fun newInstance(type: String, bottomTab: BottomTab, bgRes: Int, indicatorRes: Int): HomeFragment =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putParcelable("bottom_tab", bottomTab)
                    putInt("bg", bgRes)
                    putInt("indicator", indicatorRes)
                }
            }
    }

    /**
     * A missing type falls back to "normal".
     */
    private val type by lazy { arguments?.getString("type") ?: "normal" }

    private val topViewModel by viewModels<TopViewModel>()

    /**
     * The top tabs: the section's menus from the system config; none when it has none.
     */
    val mainMenus by lazy {
        ArrayList<MainMenusBean>().apply {
            // Any type other than "deep" or "dark" uses main_menus.
            val data = when (type) {
                "deep" -> MyApp.systemBean.deep_menus
                "dark" -> MyApp.systemBean.dark_menus
                else -> MyApp.systemBean.main_menus
            }
            // A null or empty menu list leaves no tabs and no pages.
            if (AppUtils.hasItems(data)) addAll(data)
        }
    }

    /**
     * One page per menu, in menu order.
     */
    private val fragments by lazy {
        mainMenus.map {
            // The flags are checked in order, so a menu with several flags set becomes the first
            // match: found, then show, then follow.
            if (it.isFound) {
                FoundFragment()
            } else if (it.isShow) {
                ShowFragment()
            } else if (it.isFollow) {
                // The follow page gets the whole menu bean under "tab_bean".
                FollowFragment().apply { arguments = Bundle().apply { putSerializable("tab_bean", it) } }
            } else {
                HomeListFragment.newInstance(it, type)
            }
        }
    }

    /**
     * Uses childFragmentManager, so the pages belong to this fragment.
     */
    val pagerAdapter by lazy { ViewPagerAdapter(childFragmentManager, fragments) }

    /**
     * A tapped tag opens its videos.
     */
    private val tagAdapter = object : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_home_tag) {
        override fun convert(holder: BaseViewHolder, item: TagBean) {
            holder.setText(R.id.tv_tag, item.name ?: "")
        }
    }.apply {
        setOnItemClickListener { adapter, _, position ->
            val tag = adapter.data[position] as TagBean
            ModuleDetailActivity.start(requireContext(), tag.id, tag.name)
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_home

    override fun getViewModel(): BaseViewModel = topViewModel

    override fun initView() {
        // requireArguments throws when the fragment was not created with arguments, such as
        // through newInstance.
        requireView().findViewById<LinearLayout>(R.id.rootViewBg).setBackgroundResource(requireArguments().getInt("bg"))
        // Top padding equal to the status bar height keeps the top content below the status bar.
        requireView().findViewById<LinearLayout>(R.id.ll_top).setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        val vpContent = requireView().findViewById<ViewPager>(R.id.vp_content)
        // Every tab stays alive, so switching tabs keeps each feed as it was.
        vpContent.offscreenPageLimit = mainMenus.size
        vpContent.adapter = pagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabLayout).run {
            setSelectedTabIndicator(requireArguments().getInt("indicator"))
            // The tabs are added by hand, so tab order matches page order only because both come
            // from mainMenus.
            mainMenus.forEach { addTab(newTab().setText(it.name)) }
            // Tab taps move the pager; the next line makes page swipes move the selected tab.
            addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(vpContent))
            vpContent.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this))
        }

        requireView().findViewById<RecyclerView>(R.id.rv_tag).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
        }
        // Each emission replaces the whole tag list. Observing on viewLifecycleOwner stops
        // delivery once the view is destroyed.
        topViewModel.tagList.observe(viewLifecycleOwner) { tagAdapter.setList(it) }
    }

    override fun initData() {
        topViewModel.loadTags(false)
    }
}
