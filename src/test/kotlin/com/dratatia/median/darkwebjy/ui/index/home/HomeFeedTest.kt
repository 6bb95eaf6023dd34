/*
 * Tests the three HomeFragment sections, normal, deep and dark. show adds one to a bare
 * AppCompatActivity and keeps that activity for later checks of started intents. feed selects a
 * top tab in the pager, waits for that tab's HomeListFragment to load modules, and idles the
 * looper so the module rows and their inner rv_inner lists have view holders. Tests then read
 * adapter data, collect texts, click items and inspect started intents, EventBus events or
 * dialogs. The test class subscribes to EventChangeTab only around one click.
 */
package com.dratatia.median.darkwebjy.ui.index.home

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import com.dratatia.median.darkwebjy.waitUntil
import com.dratatia.median.darkwebjy.ui.index.found.FoundFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventChangeTab
import com.dratatia.median.darkwebjy.ui.dialog.RestrictedDialog
import com.dratatia.median.darkwebjy.ui.index.BottomTab
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.index.show.ShowTabFragment
import com.dratatia.median.darkwebjy.ui.index.show.ShowFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The three home sections against the stand-in backend, hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h4000dp")
class HomeFeedTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Replaced on each show call, so intents are always read from the latest host.
     */
    private lateinit var activity: AppCompatActivity

    private fun show(type: String): HomeFragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment is made for section [type] on the home bottom tab, with a background and a
        // tab indicator drawable.
        val fragment = HomeFragment.newInstance(type, BottomTab.HomeTab, R.drawable.bg_home_surface, R.drawable.indicator_home_top_tab)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Collects every TextView's text depth-first in child order, hidden views included, since
     * visibility is not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list under top tab [index], once its modules have been shown. */
    private fun feed(home: HomeFragment, index: Int): HomeListFragment {
        // Selecting the page makes the pager create that tab's fragment before the adapter lookup.
        home.requireView().findViewById<ViewPager>(R.id.vp_content).currentItem = index
        val list = home.pagerAdapter.getFragment(index) as HomeListFragment
        waitUntil("the feed of tab $index") { list.isAdded && list.adapter.data.isNotEmpty() }
        // Idling lays out the rows so view holders can be looked up.
        ShadowLooper.idleMainLooper()
        return list
    }

    /**
     * !! fails the test if the row at [position] has not been laid out.
     */
    private fun module(list: HomeListFragment, position: Int): View =
        list.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun clickVideo(list: HomeListFragment, module: Int, position: Int) {
        // Each module row holds its own rv_inner list of videos, and [position] indexes into that
        // inner list.
        val inner = module(list, module).findViewById<RecyclerView>(R.id.rv_inner)
        inner.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSurfaceFeedShowsTheModulesOfTheBackend() {
        val home = show("normal")
        assertEquals(listOf("推荐", "关注", "短视频", "发现"), home.mainMenus.map { it.name })
        assertTrue(home.pagerAdapter.getFragment(3) is FoundFragment)
        val list = feed(home, 0)
        // Tab 0 loads three modules.
        assertEquals(listOf("推荐", "深网", "暗网"), list.adapter.data.map { it.name })
        val shown = texts(module(list, 0))
        // The failure message carries the collected texts, so a mismatch shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("推荐", "广告", "示例长片一", "示例短片一", "01:32:10", "换一批")))
    }

    @Test
    fun theDeepAndDarkFeedsHaveTheirOwnTopTabs() {
        val deep = show("deep")
        assertEquals(listOf("深网", "深网短片"), deep.mainMenus.map { it.name })
        // Each deep top tab shows its own videos, listed by id.
        assertEquals(listOf("3", "4"), feed(deep, 0).adapter.data[0].items.map { it.id })
        assertEquals(listOf("8"), feed(deep, 1).adapter.data[0].items.map { it.id })

        val dark = show("dark")
        assertEquals(listOf("暗网"), dark.mainMenus.map { it.name })
        val list = feed(dark, 0)
        // The dark section's first module has type 3.
        assertEquals(3, list.adapter.data[0].type)
        assertTrue(texts(module(list, 0)).contains("示例长片五"))
    }

    @Test
    fun nextBatchAsksForTheModulesNextPage() {
        val list = feed(show("deep"), 0)
        val module = list.adapter.data[0]
        // After the first page loads, nextPage is 2.
        assertEquals(2, module.nextPage)
        // The module has one page of videos: the empty second page starts the batches over.
        Thread.sleep(600) // clicks are debounced across views: let an earlier test's click age
        module(list, 0).findViewById<View>(R.id.itv_footer_change).performClick()
        waitUntil("the empty batch") { module.nextPage == 1 }
        Thread.sleep(600)
        module(list, 0).findViewById<View>(R.id.itv_footer_change).performClick()
        waitUntil("the first batch again") { module.nextPage == 2 }
        // After the reset, the same first batch, videos 3 and 4, is shown again.
        assertEquals(listOf("3", "4"), module.items.map { it.id })
    }

    /**
     * EventBus fills this only while the test is registered. It stays null otherwise, so the !!
     * below fails if nothing was posted.
     */
    private var changedTab: EventChangeTab? = null

    @Subscribe
    fun onChangeTab(event: EventChangeTab) {
        changedTab = event
    }

    @Test
    fun moreOpensTheTopTabOfTheModule() {
        val list = feed(show("normal"), 0)
        // 推荐 is this tab's own module; 深网 (type 2) is the first top tab of the deep section.
        assertEquals(View.GONE, module(list, 0).findViewById<View>(R.id.itv_footer_more).visibility)
        // Registered only around the click. Unregistering in finally keeps the default bus free of
        // this instance even if the click throws.
        EventBus.getDefault().register(this)
        try {
            module(list, 1).findViewById<View>(R.id.itv_footer_more).performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // The event names pager index 1 and top tab id "2".
        assertEquals(listOf(1, "2"), listOf(changedTab!!.tabIndex, changedTab!!.tabId))
    }

    @Test
    fun theFollowTabShowsTheFollowedCreatorsAndTheirVideos() {
        val home = show("normal")
        // Page 1 is the follow tab.
        home.requireView().findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        val follow = home.pagerAdapter.getFragment(1) as FollowFragment
        waitUntil("the creators") { follow.isAdded && follow.creatorAdapter.data.size == 3 }
        assertEquals(listOf("全部", "创作者小A", "创作者小B"), follow.creatorAdapter.data.map { it.nickname })
        val videos = follow.childFragmentManager.findFragmentById(R.id.frag_content) as HomeListFragment
        waitUntil("the followed videos") { videos.adapter.data.isNotEmpty() }
        // User 1001 follows creator 2001 only.
        assertEquals(listOf("5", "4", "7", "6"), videos.adapter.data[0].items.map { it.id })
    }

    @Test
    fun theHomeTagsAreTheRecommendedTags() {
        val home = show("normal")
        val tags = home.requireView().findViewById<RecyclerView>(R.id.rv_tag)
        // Three recommended tags; the looper is idled so their rows exist.
        waitUntil("the tags") { tags.adapter!!.itemCount == 3 }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("剧情", "搞笑", "纪录"), texts(tags))
        // Tapping the second tag opens ModuleDetailActivity with that tag's id "2".
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ModuleDetailActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("id"))
    }

    @Test
    fun aTappedItemOpensWhatItsKindNeeds() {
        val home = show("normal")
        val list = feed(home, 0)
        // Module 推荐: the ad, long videos 1 and 2, short videos 6 and 7.
        clickVideo(list, 0, 0)
        // The ad is opened through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        clickVideo(list, 0, 1)
        val movie = shadowOf(activity).nextStartedActivity
        assertEquals(MovieDetailsActivity::class.java.name, movie.component!!.className)
        assertEquals("1", movie.getStringExtra("id"))
        // Position 3 is a short video, which opens the play list with page 1, canvas short and
        // module 1 instead of the movie page.
        clickVideo(list, 0, 3)
        val playList = shadowOf(activity).nextStartedActivity
        assertEquals(PlayListActivity::class.java.name, playList.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val params = playList.getSerializableExtra("request_params") as HashMap<String, String>
        assertEquals(listOf("1", "short", "1"), listOf(params["page"], params["canvas"], params["module_id"]))
        // Module 深网: video 4 needs 2 orders, the user has none.
        clickVideo(list, 1, 1)
        // The dialog is looked up in the list fragment's child manager under the tag
        // RestrictedDialog.
        assertTrue(list.childFragmentManager.findFragmentByTag("RestrictedDialog") is RestrictedDialog)
    }

    @Test
    fun theShowTabListsShortVideosThatOpenThePlayList() {
        val home = show("normal")
        // Page 2 is the show tab.
        home.requireView().findViewById<ViewPager>(R.id.vp_content).currentItem = 2
        val showTab = home.pagerAdapter.getFragment(2) as ShowFragment
        waitUntil("the show tab") { showTab.isAdded && showTab.view != null }
        assertEquals(listOf("推荐", "最新", "最热"), showTab.tabNames)
        // Tab 1 is 最新, whose short videos are newest first.
        val tab = showTab.tabFragments[1] as ShowTabFragment
        val newest = tab.shortListFragment
        waitUntil("the newest short videos") { newest.isAdded && newest.adapter.data.isNotEmpty() }
        assertEquals(listOf("8", "7", "6"), newest.adapter.data.map { it.id })
        // The tag filter 搞笑 keeps its short videos; a second tap shows all again.
        val filters = tab.requireView().findViewById<RecyclerView>(R.id.rv_tag)
        waitUntil("the filters") { (filters.adapter?.itemCount ?: 0) == 10 }
        val filterAdapter = filters.adapter as com.dratatia.median.darkwebjy.ui.index.show.FilterAdapter
        // The filter listener is called directly at position 2, the tag 搞笑.
        filterAdapter.getOnItemClickListener()!!.onItemClick(filterAdapter, filters, 2)
        waitUntil("the filtered videos") { newest.adapter.data.map { it.id } == listOf("8", "6") }
        filterAdapter.getOnItemClickListener()!!.onItemClick(filterAdapter, filters, 2)
        waitUntil("all again") { newest.adapter.data.size == 3 }
        // Tapping the second newest video, id 7, opens the play list at that video.
        newest.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val playList = shadowOf(activity).nextStartedActivity
        assertEquals(PlayListActivity::class.java.name, playList.component!!.className)
        assertEquals("7", playList.getStringExtra("init_id"))
        @Suppress("UNCHECKED_CAST")
        val params = playList.getSerializableExtra("request_params") as HashMap<String, String>
        // The play list is asked for tab_id "2" and page "1".
        assertEquals(listOf("2", "1"), listOf(params["tab_id"], params["page"]))
    }
}
