/*
 * Tests the found page's daily picks and app list, and the follow page, by adding each fragment to
 * a bare AppCompatActivity. The backend comes from BackendRule with withUser = false. Each test
 * waits for adapters to fill from the network and idles the main looper so RecyclerView rows
 * exist. It then reads view holders or clicks them. The app download is followed through
 * Robolectric's DownloadManager shadow. A separate test records any uncaught exception that occurs
 * after the host is destroyed.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import com.dratatia.median.darkwebjy.BackendRule
import android.Manifest
import android.app.DownloadManager
import android.os.Bundle
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import org.robolectric.Shadows.shadowOf
import com.dratatia.median.darkwebjy.waitUntil
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.FoundPickBean
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.ui.index.home.FollowFragment
import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment
import com.flyco.tablayout.SlidingTabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The found page and the followed-creators page, hosted in a plain activity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h4000dp")
class FoundAndFollowTest {

    @get:Rule
    val backend = BackendRule(withUser = false)

    /**
     * commitNow attaches the fragment synchronously, so its view exists when show returns.
     */
    private fun show(fragment: Fragment) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun theFoundPageShowsTheDailyPicksAndTheApps() {
        val found = FoundFragment()
        show(found)
        // Two tabs: the picks and the apps.
        assertEquals(2, found.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).tabCount)
        val day = found.pagerAdapter.getFragment(0) as DayFragment
        val apps = found.pagerAdapter.getFragment(1) as AppsFragment
        val picks = day.dayListFragment.value
        val appList = apps.listFragment.value as AppListFragment
        // Both children must be added, not only created, before their counts are checked: two
        // picks and three apps.
        waitUntil("the picks and the apps") {
            picks.isAdded && picks.adapter.data.size == 2 && appList.isAdded && appList.adapter.data.size == 3
        }
        assertEquals("今日长片与小视频", (picks.adapter.data[0] as FoundPickBean).desc)
        assertEquals(View.VISIBLE, day.requireView().findViewById<View>(R.id.banner_parent).visibility)
        // The first pick has long videos, short videos and a long group: blocks 4, 5 and 2.
        ShadowLooper.idleMainLooper()
        val pick = picks.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        val blocks = pick.findViewById<RecyclerView>(R.id.rv_findStyle).adapter!!
        assertEquals(listOf(4, 5, 2), (0 until blocks.itemCount).map { blocks.getItemViewType(it) })
        assertEquals("示例应用一", appList.adapter.data[0].name)
        // An app with a package link downloads it through the system's download manager.
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val row = appList.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        click(row)
        waitUntil("the download") { latestToast() == "正在下载……" }
        // The shadow returns the request enqueued under the row's downloadId, and its URI must be
        // the app's android_url.
        val download = shadowOf(MyApp.instance.getSystemService(DownloadManager::class.java)).getRequest(appList.adapter.data[0].downloadId)
        assertEquals(appList.adapter.data[0].android_url, shadowOf(download).uri.toString())
    }

    @Test
    fun theFollowPageListsTheCreatorsAndFollowsOne() {
        val follow = FollowFragment().apply {
            // The follow page gets its menu from the serialized tab_bean argument.
            arguments = Bundle().apply { putSerializable("tab_bean", MainMenusBean().apply { name = "关注" }) }
        }
        show(follow)
        waitUntil("the creators") { follow.creatorAdapter.data.size == 3 }
        // The first entry is the all-creators item, followed by the two creators.
        assertEquals(listOf("全部", "创作者小A", "创作者小B"), follow.creatorAdapter.data.map { it.nickname })
        val videos = follow.childFragmentManager.findFragmentById(R.id.frag_content) as HomeListFragment
        waitUntil("the followed videos") { videos.adapter.data.isNotEmpty() }
        // Creator 小B is not followed yet: its add button follows it.
        ShadowLooper.idleMainLooper()
        val row = follow.requireView().findViewById<RecyclerView>(R.id.rv_creators)
        // Position 2 is the third entry, 创作者小B.
        val add = row.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_add)
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        // hadFollow turning true on the adapter's item shows that the follow request took effect.
        waitUntil("the follow") { follow.creatorAdapter.data[2].hadFollow() }
    }

    @Test
    fun leavingTheAppsWithinASecondOfADownloadTapIsSafe() {
        // The controller is kept so the host can be torn down later.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val found = FoundFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, found).commitNow()
        val appList = (found.pagerAdapter.getFragment(1) as AppsFragment).listFragment.value as AppListFragment
        waitUntil("the apps") { appList.isAdded && appList.adapter.data.size == 3 }
        ShadowLooper.idleMainLooper()
        click(appList.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView)
        var failure: Throwable? = null
        // The default handler is swapped so that an exception on any thread is recorded instead of
        // lost. The finally block restores it even if teardown throws.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failure = e }
        try {
            // The host is destroyed, then the test waits past one second and idles, so delayed
            // work from the tap runs against the gone page.
            host.pause().stop().destroy()
            Thread.sleep(1500)
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // No exception was thrown during teardown or the wait.
        assertEquals(null, failure)
    }
}
