/*
 * Exercises search under Robolectric: the search activity with its history page and filter library
 * page, the result activity with its group list and popup menu, and a tag page with long and short
 * video tabs. Unlike the other tests, it starts the backend itself in setUp, loads system info and
 * clears the in-memory search history, then stops the server in tearDown. One test stops the
 * server early to make a request fail. openSearch sets the static search type before building the
 * activity, and the helpers reach each page through ViewPagerAdapter.getFragment.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.StringUtil
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.loadSystemInfo
import com.dratatia.median.darkwebjy.startBackend
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.dratatia.median.darkwebjy.ui.search.child.SearchResultListLong
import com.dratatia.median.darkwebjy.ui.search.page.SearchHistoryPage
import com.dratatia.median.darkwebjy.ui.search.page.SearchRecommendedPage
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.waitUntil
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.widget.ClearEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import standin.backend.BackendServer

/** Search, the library, results and tag pages against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class SearchTest {

    /**
     * Set in setUp before each test; lateinit throws if it is read before then.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        loadSystemInfo()
        StringUtil.historyItems = null // the history an earlier test's run kept in memory
    }

    @After
    fun tearDown() {
        // Runs after every test, including the one that has already stopped the server.
        server.stop()
    }


    /** Opens search as the show tab does with [type], once both its pages are there. */
    private fun openSearch(type: String): SearchHomeActivity {
        // searchType is static and must be set before the build; "video" makes a search show a
        // SearchResultListLong, and "short" makes it show a SearchPostListFragment.
        SearchHomeActivity.searchType = type
        val activity = Robolectric.buildActivity(SearchHomeActivity::class.java).setup().get()
        // A count of 2 means both pages are there: history at index 0 and the library at index 1.
        waitUntil("the search pages") { (activity.findViewById<ViewPager>(R.id.vp_content).adapter?.count ?: 0) == 2 }
        return activity
    }

    /**
     * The casts assume the adapter's page 0 is a SearchHistoryPage.
     */
    private fun historyPage(activity: SearchHomeActivity) =
        (activity.findViewById<ViewPager>(R.id.vp_content).adapter as ViewPagerAdapter).getFragment(0) as SearchHistoryPage

    private fun search(page: SearchHistoryPage, keyword: String) {
        // Types into the ClearEditText and taps the search text; the results appear among the
        // child fragments of page.currentFragment.
        page.requireView().findViewById<ClearEditText>(R.id.cet_input).setText(keyword)
        click(page.requireView().findViewById(R.id.tv_doSearch))
    }

    @Test
    fun aKeywordShowsItsVideosAndTheHistoryKeepsItOnce() {
        val activity = openSearch("video")
        val page = historyPage(activity)
        // The hot words are KeywordsBean items, checked in the order the server sends them.
        assertEquals(listOf("示例", "剧情", "短片", "音乐"), page.wordsAdapter.data.map { (it as com.dratatia.median.darkwebjy.bean.response.KeywordsBean).name })
        search(page, "短片")
        // single() fails if the search made no result list or more than one.
        val results = page.currentFragment.childFragmentManager.fragments.filterIsInstance<SearchResultListLong>().single()
        waitUntil("the results") { results.adapter.data.isNotEmpty() }
        // Only videos 6, 7 and 8 match 短片.
        assertEquals(listOf("6", "7", "8"), results.adapter.data.map { it.id })
        search(page, "短片")
        // Searching the same keyword twice leaves one history entry.
        assertEquals(listOf("短片"), page.htyAdapter.data)
        // An empty keyword is not kept.
        search(page, "")
        assertEquals(listOf("短片"), page.htyAdapter.data)
        // Clearing the box shows the history again; its delete mark removes the keyword.
        page.requireView().findViewById<ClearEditText>(R.id.cet_input).setText("")
        val history = page.requireView().findViewById<RecyclerView>(R.id.rv_hty)
        // The history list is only laid out again after the box is cleared, so this polls for its
        // first row.
        waitUntil("the history shown") { history.findViewHolderForAdapterPosition(0) != null }
        val row = history.findViewHolderForAdapterPosition(0)!!
        // tv_delet is the row's delete mark, and removing the only keyword leaves the history
        // empty.
        click(row.itemView.findViewById<TextView>(R.id.tv_delet))
        assertTrue(page.htyAdapter.data.isEmpty())
    }

    @Test
    fun aFailedPostSearchOffersARetry() {
        val page = historyPage(openSearch("short"))
        // With the server stopped the post search fails, and the only check is that the adapter's
        // empty layout holds a retry button.
        server.stop()
        search(page, "示例")
        val posts = page.currentFragment.childFragmentManager.fragments.filterIsInstance<SearchPostListFragment>().single()
        waitUntil("the retry") { posts.adapter.emptyLayout?.findViewById<View>(R.id.btn_retry) != null }
    }

    @Test
    fun aKeywordThatMatchesNothingShowsTheGuessList() {
        val page = historyPage(openSearch("video"))
        // A keyword with no matches still fills the adapter, this time with guessed items, and
        // makes layout_search_empty visible.
        search(page, "没有这个词")
        val results = page.currentFragment.childFragmentManager.fragments.filterIsInstance<SearchResultListLong>().single()
        waitUntil("the guess list") { results.adapter.data.isNotEmpty() }
        assertEquals(View.VISIBLE, results.requireView().findViewById<View>(R.id.layout_search_empty).visibility)
    }

    @Test
    fun theShowTabsSearchShowsPostsOfTheKeyword() {
        val page = historyPage(openSearch("short"))
        // A hot word searches at once.
        page.wordsAdapter.getOnItemClickListener()!!.onItemClick(page.wordsAdapter, page.requireView(), 0)
        ShadowLooper.idleMainLooper()
        val posts = page.currentFragment.childFragmentManager.fragments.filterIsInstance<SearchPostListFragment>().single()
        waitUntil("the posts") { posts.adapter.data.isNotEmpty() }
        // Post 6 is the only match, and the keyword also goes into the history.
        assertEquals(listOf("6"), posts.adapter.data.map { it.id })
        assertEquals(listOf("示例"), page.htyAdapter.data)
    }

    @Test
    fun theLibraryFiltersOpenTheirResultsWhoseGroupMenuActs() {
        val activity = openSearch("video")
        val library = (activity.findViewById<ViewPager>(R.id.vp_content).adapter as ViewPagerAdapter).getFragment(1) as SearchRecommendedPage
        val rows = library.requireView().findViewById<android.widget.LinearLayout>(R.id.ll_filters)
        // The library has two filter rows; the looper is idled so the first row's holders are laid
        // out before the item at position 2 is read.
        assertEquals(2, rows.childCount)
        ShadowLooper.idleMainLooper()
        // The item at position 2 of the first row is a CheckBox, and checking it selects the coin
        // type.
        val coin = (rows.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as android.widget.CheckBox
        coin.performClick()
        click(library.requireView().findViewById(R.id.tv_doSearch))
        // The search tap starts SearchResultActivity with the chosen filters in a serializable
        // "params" HashMap, where video_type is now "coin".
        val started = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        assertEquals("coin", (started.getSerializableExtra("params") as HashMap<String, String>)["video_type"])
        // The started intent is used to build the result activity, so the params reach it as they
        // would in the app.
        val result = Robolectric.buildActivity(SearchResultActivity::class.java, started).setup().get()
        val long = result.items[0] as SearchResultListLong
        // isAdded is waited for too, because the fragment at items[0] may not be attached yet when
        // setup returns.
        waitUntil("the coin videos") { long.isAdded && long.adapter.data.isNotEmpty() }
        // Coin videos 2, 3 and 4 are compared as a set, so their order does not matter.
        assertEquals(setOf("2", "3", "4"), long.adapter.data.map { it.id }.toSet())
        // The groups of the keyword 合集, and their menu.
        result.search("合集")
        // The group tab changes items[0] into a SearchResultGroupFragment, so it is looked up
        // again and waited for until added.
        click(result.findViewById(R.id.rad_canvas_group))
        val groups = result.items[0] as SearchResultGroupFragment
        waitUntil("the groups") { groups.isAdded && groups.adapter.data.size == 2 }
        ShadowLooper.idleMainLooper()
        val first = groups.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!
        click(first.itemView.findViewById(R.id.iv_more))
        // Robolectric's ShadowPopupMenu keeps the most recently shown menu, so this polls until
        // one has been shown.
        waitUntil("the menu") { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("不感兴趣", menu.menu.getItem(0).title)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        // Choosing 不感兴趣 (not interested) removes the first group from the adapter straight away,
        // which leaves group 2.
        assertEquals(listOf("2"), groups.adapter.data.map { it.id })
    }

    @Test
    fun aTagOpensItsHeaderAndItsLongAndShortVideos() {
        // The tag's id and name come in the extras, and once the tag has loaded its name appears
        // in the header's nickname view.
        val intent = Intent(MyApp.instance, ModuleDetailActivity::class.java).putExtra("id", "2").putExtra("name", "搞笑")
        val activity = Robolectric.buildActivity(ModuleDetailActivity::class.java, intent).setup().get()
        waitUntil("the tag") { activity.findViewById<TextView>(R.id.tv_postdetail_nickname).text == "搞笑" }
        assertEquals("轻松一刻", activity.findViewById<TextView>(R.id.tv_desc).text)
        val pages = activity.findViewById<ViewPager>(R.id.vp_content).adapter as ViewPagerAdapter
        val long = pages.getFragment(0) as TagLongFragment
        val short = pages.getFragment(1) as TagShortFragment
        // Each tab loads on its own, so the wait needs both adapters to be filled.
        waitUntil("the videos") { long.adapter.data.isNotEmpty() && short.adapter.data.isNotEmpty() }
        assertEquals(listOf("3"), long.adapter.data.map { it.id })
        // The long tab holds only video 3, and short videos 6 and 8 are compared as a set.
        assertEquals(setOf("6", "8"), short.adapter.data.map { it.id }.toSet())
    }
}
