/*
 * Builds a search screen with two tabbed pages: a keyword page and a library page, shown in a
 * ViewPager. The activity starts two loads on SearchInfoModel, and each observer builds one page
 * fragment, adds it to the fragments list and adds its title to tabTitles. The pager is built once
 * both lists hold two entries, so the two loads may finish in either order. The static searchType
 * is written by start() and then handed on to the keyword page.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.dratatia.median.jyanwangnew.R
import com.dratatia.median.darkwebjy.bean.response.KeywordsBean
import com.dratatia.median.darkwebjy.bean.response.SerializableMap
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.search.model.SearchInfoModel
import com.dratatia.median.darkwebjy.ui.search.page.SearchHistoryPage
import com.dratatia.median.darkwebjy.ui.search.page.SearchRecommendedPage

import kotlinx.android.synthetic.main.act_search_home.*

import base.state.LoadingState

class SearchHomeActivity : MyThemeActivity<SearchInfoModel>() {

    /**
     * Lazy, so the adapter is first built inside setupViewPager, after both fragments have been
     * added to the list it takes.
     */
    private val pagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager, fragments) }
    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<MyThemeFragment>()
    
    companion object {
        // This is held in the companion object rather than the Intent, so every instance shares it
        // and the most recent start() call sets the value.
        var searchType: String = ""
        fun start(context: Context, type: String) {
            val starter = Intent(context, SearchHomeActivity::class.java)
            searchType = type
            context.startActivity(starter)
        }
    }
    
    override fun getLayoutId(): Int = R.layout.act_search_home
    private val viewModel: SearchInfoModel by viewModels()
    override fun initView() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        ll_top.setPadding(0, statusBarHeight, 0, 0)
        btn_titleBack.setOnClickListener { finish() }
        viewModel.run {
            loadingState.setValue(LoadingState(true))
            getSearchInfo()
            loadingState.setValue(LoadingState(true))
            getSearchfilterInfo()

            // Each keyword is stored in the Bundle under its index as a string, and "size" holds
            // the count. For example, three keywords give keys "0", "1" and "2" with size 3.
            stateLive.value.observe(this@SearchHomeActivity, Observer {
                val keywords = it as List<KeywordsBean?>
                keywords.apply {
                    val arr = ArrayList<KeywordsBean?>()
                    arr.addAll(this)
                    val args = Bundle()
                    var i = 0
                    arr.forEach {
                        args.putSerializable(i.toString(), it)
                        i++
                    }
                    args.putInt("size", i)
                    SearchHistoryPage.searchType = searchType
                    val historyPage = SearchHistoryPage()
                    rootViewBg.state[historyPage] = View.VISIBLE
                    rootViewBg.presentFragment = historyPage
                    historyPage.arguments = args
                    // Inserting at index 0 keeps this page, and its title at the same index, first
                    // even when the library result arrives before it.
                    fragments.add(0, historyPage)
                    tabTitles.add(0, "搜一搜")

                    // the pager is built once both pages have arrived
                    if (fragments.size == 2) {
                        setupViewPager()
                    }
                }

            })
            // The emitted value is not used here; the filter map is read from the view model
            // instead and wrapped so it can go into the Bundle.
            resultLive.value.observe(this@SearchHomeActivity, Observer {
                val serializableMap = SerializableMap()
                serializableMap.setMap(getFilterMap())
                val args = Bundle()
                args.putSerializable("library", serializableMap)
                val recommendedPage = SearchRecommendedPage()
                rootViewBg.state[recommendedPage] = View.VISIBLE
                recommendedPage.arguments = args
                // Appended at the end, so the library page becomes the second tab.
                fragments.add(recommendedPage)
                tabTitles.add("片库")
                if (fragments.size == 2) {
                    setupViewPager()
                }
            })
        }


    }

    private fun setupViewPager() {
        // With the limit equal to the tab count, both pages stay alive when the user swipes
        // between them.
        vp_content.offscreenPageLimit = tabTitles.size
        vp_content.adapter = pagerAdapter
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {

                tab_layout_searchandmoives.currentTab = position
                // Keeps rootViewBg's current fragment and its stored visibility in step with the
                // selected page.
                rootViewBg.presentFragment = fragments[position]
                if (rootViewBg.state.containsKey(rootViewBg.presentFragment)) {
                    rootViewBg.visibility = rootViewBg.state[rootViewBg.presentFragment]!!
                }

            }
        })
        // Titles line up with fragments because both lists were filled at matching positions.
        tab_layout_searchandmoives.setViewPager(vp_content, tabTitles.toTypedArray())
        if (!tabTitles.isNullOrEmpty()) {
            vp_content.currentItem = 0
        }
    }


}
