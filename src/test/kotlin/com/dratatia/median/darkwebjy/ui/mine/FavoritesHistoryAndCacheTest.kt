/*
 * Covers the user's favourites, watch history, full collection and purchase lists, the offline
 * cache and the in-app web page. Each screen is built as a Robolectric activity against the
 * backend that BackendRule starts. open() builds any AppCompatActivity with an intent filled in by
 * a lambda, and page() pulls a fragment out of the vp_content pager. loaded() waits until a list
 * holds an exact number of items, then drains the main looper before returning them; row() waits
 * for a bound row and returns its view. Data is seeded through NetworkClient before the screens
 * open, by favorite() or by the local cache() in the cache test. Deletes are confirmed either
 * through a dialog's tv_confirm or through an AlertDialog's positive button.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.movie.actions.DownloadInfoLambda
import app.network.NetworkClient
import app.web.nav.WebActivity
import com.dratatia.median.darkwebjy.BackendRule
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.ui.download.DownloadActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.mine.cache.CacheActivity
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment
import com.dratatia.median.darkwebjy.ui.mine.child.ChildShortFragment
import com.dratatia.median.darkwebjy.ui.mine.child.ChildTagsFragment
import com.dratatia.median.darkwebjy.ui.mine.child.MineListMoreActivity
import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import com.dratatia.median.darkwebjy.waitUntil
import app.mine.child.callback.DislikeOptionAction
import android.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Favourites, history, the whole lists, the offline cache and web pages, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h4000dp")
class FavoritesHistoryAndCacheTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * reified makes A::class.java available, and the lambda fills a fresh Intent aimed at A before
     * setup.
     */
    private inline fun <reified A : AppCompatActivity> open(intent: Intent.() -> Unit = {}): A =
        Robolectric.buildActivity(A::class.java, Intent(MyApp.instance, A::class.java).apply(intent)).setup().get()

    /**
     * Asks the pager's ViewPagerAdapter for the fragment at the given index.
     */
    private fun page(activity: AppCompatActivity, index: Int): Fragment =
        (activity.findViewById<ViewPager>(R.id.vp_content).adapter as ViewPagerAdapter).getFragment(index)

    /**
     * The size must equal count exactly, so a list that is still loading keeps the poll going.
     */
    private fun <T> loaded(list: BaseListFragment<T>, what: String, count: Int): List<T> {
        waitUntil(what) { list.isAdded && list.adapter.data.size == count }
        // Idling the main looper lets queued UI work run before the caller reads rows.
        ShadowLooper.idleMainLooper()
        return list.adapter.data
    }

    private fun row(list: Fragment, position: Int): View {
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
        // The holder is read again after the wait, because it may be null until layout.
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Favourites the video and waits for the success callback only.
     */
    private fun favorite(id: String) {
        var done = false
        NetworkClient.request("movie/doFavorite", Any::class.java, hashMapOf("id" to id), success = { done = true })
        waitUntil("the favourite") { done }
    }

    private fun confirmDelete() {
        // getLatestDialog returns the most recently shown dialog, which is the confirmation the
        // delete opened.
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.tv_confirm))
    }

    @Test
    fun favouritesSortSelectAndDeleteOnlyTheSelected() {
        // Video 2 is favourited now, so the newest-first order puts it ahead of video 1, which the
        // list already holds.
        favorite("2")
        val activity = open<FavoriteAndHistoryActivity> { putExtra("type", "favorite") }
        // getListFragment takes the page and returns the list fragment inside it.
        val long = MineLoveLongFragment.getListFragment(page(activity, 0) as MineLoveLongFragment)
        assertEquals(listOf("2", "1"), loaded(long, "the newest first", 2).map { it.id })
        // tv_sort switches to oldest first, giving 1 then 2.
        click(activity.findViewById(R.id.tv_sort))
        waitUntil("the oldest first") { long.adapter.data.map { it.id } == listOf("1", "2") }
        click(activity.findViewById(R.id.tv_sort_new))
        waitUntil("the newest first again") { long.adapter.data.map { it.id } == listOf("2", "1") }
        // Edit mode: with nothing selected the delete sends nothing.
        activity.onRightClick()
        // Edit mode shows the bar that holds select-all and delete.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_edit_bar).visibility)
        click(activity.findViewById(R.id.btnDel))
        confirmDelete()
        // Real time is given for any request to return before the looper runs; afterwards the list
        // must still hold both items.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(2, long.adapter.data.size)
        // Selecting the first row and deleting it.
        ShadowLooper.idleMainLooper()
        // In edit mode a click selects the row, and selectedIds is keyed by video id.
        click(row(long, 0))
        assertEquals(setOf("2"), long.selectedIds.keys)
        click(activity.findViewById(R.id.btnDel))
        confirmDelete()
        // Only video 2 is removed.
        waitUntil("the delete") { long.adapter.data.map { it.id } == listOf("1") }
        assertEquals("删除成功", latestToast())
        // Select all selects what is loaded.
        click(activity.findViewById(R.id.btnAll))
        // Select all covers only what is loaded, now just video 1, and the label switches to its
        // cancel form.
        assertEquals(setOf("1"), long.selectedIds.keys)
        assertEquals("取消全选", activity.findViewById<TextView>(R.id.tvAll).text)
    }

    @Test
    fun likedShortVideosAreListedAndDeleted() {
        val activity = open<FavoriteAndHistoryActivity> { putExtra("type", "favorite") }
        // Page 1 is made current before its fragment is read.
        activity.findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        val short = MineLoveShortFragment.getListFragment(page(activity, 1) as MineLoveShortFragment)
        assertEquals("示例短片一", loaded(short, "the liked short videos", 1)[0].name)
        activity.onRightClick()
        // Select all, then delete, empties the list once the delete is confirmed.
        click(activity.findViewById(R.id.btnAll))
        click(activity.findViewById(R.id.btnDel))
        confirmDelete()
        waitUntil("the delete") { short.adapter.data.isEmpty() }
    }

    @Test
    fun historyRowsAreDeletedOneByOne() {
        val activity = open<FavoriteAndHistoryActivity> { putExtra("type", "history") }
        val recentLong = page(activity, 0) as MineRecentLongFragment
        val long = recentLong.getListFragment()
        assertEquals(listOf("2", "1"), loaded(long, "the watched long videos", 2).map { it.id })
        // right_item deletes this single row without a confirmation dialog.
        click(row(long, 0).findViewById(R.id.right_item))
        waitUntil("the long delete") { long.adapter.data.map { it.id } == listOf("1") }
        assertEquals("删除成功", latestToast())
        activity.findViewById<ViewPager>(R.id.vp_content).currentItem = 1
        // The short page keeps its list in shortVideoFragment.
        val short = (page(activity, 1) as MineRecentShortFragment).shortVideoFragment
        // The unchecked cast only lets loaded() wait on the list; its items aren't read.
        @Suppress("UNCHECKED_CAST")
        loaded(short as BaseListFragment<Any>, "the watched short videos", 1)
        click(row(short, 0).findViewById(R.id.right_item))
        waitUntil("the short delete") { short.adapter.data.isEmpty() }
    }

    @Test
    fun theWholeCollectionAndPurchasesListEachKind() {
        // Type love with canvas group opens the pager on its groups page, index 3.
        val love = open<MineListMoreActivity> { putExtra("type", "love"); putExtra("canvas", "group") }
        assertEquals(3, love.findViewById<ViewPager>(R.id.vp_content).currentItem)
        assertEquals("示例短片一", loaded(page(love, 1) as ChildShortFragment, "the short videos", 1)[0].name)
        assertEquals("剧情", loaded(page(love, 2) as ChildTagsFragment, "the tastes", 1)[0].name)
        val groups = page(love, 3) as ChildGroupFragment
        val group = loaded(groups, "the groups", 1)[0]
        // The group's menu: "取消收藏" takes it out of the collection.
        val holder = groups.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)
        // DislikeOptionAction is invoked like a function, with the menu option's label as its
        // argument.
        DislikeOptionAction(groups, holder as com.chad.library.adapter.base.viewholder.BaseViewHolder, group, true)("取消收藏")
        waitUntil("the group's removal") { latestToast() == "已取消收藏" }
        // The list is reloaded by hand, and the wait expects the reload to come back empty.
        groups.refresh()
        waitUntil("the group left the collection") { groups.adapter.data.isEmpty() }
        val buy = open<MineListMoreActivity> { putExtra("type", "buy") }
        assertEquals("我的购买", buy.findViewById<TextView>(R.id.tv_title).text)
        // The purchases pager has three pages, and the first lists bought video 3.
        assertEquals(3, buy.findViewById<ViewPager>(R.id.vp_content).adapter!!.count)
        assertEquals("3", loaded(page(buy, 0) as com.dratatia.median.darkwebjy.ui.mine.child.ChildLongFragment, "the bought videos", 1)[0].id)
    }

    @Test
    fun cachedVideosAreDownloadedListedAndDeleted() {
        // Created directly, because cache() only sets its videoDetail before handing it to
        // DownloadInfoLambda.
        val movie = MovieDetailsViewModel()
        // Sets the detail's id, asks movie/doDownload for the download info, then passes that info
        // to DownloadInfoLambda together with the view model.
        fun cache(id: String) {
            movie.videoDetail.value = VideoDetailBean().apply { this.id = id }
            var info: DownloadVideoInfo? = null
            NetworkClient.request("movie/doDownload", DownloadVideoInfo::class.java, hashMapOf("id" to id), success = { info = it })
            waitUntil("the download of $id") { info != null }
            DownloadInfoLambda(movie)(info)
        }
        // The videos are cached in the order 1, 6, 3.
        listOf("1", "6", "3").forEach(::cache)
        val cache = open<DownloadActivity>()
        val list = cache.getListFragment()
        // The list shows the newest first: video 3, then 6, then 1.
        assertEquals(listOf("示例长片三", "示例短片一", "示例长片一"), loaded(list, "the cached videos", 3).map { it.info.name })
        // Each is downloaded into the app's storage, one after another, and its row follows.
        waitUntil("the downloads") { list.adapter.data.all { it.info.status == "completed" } }
        // Video 1's playlist is written to filesDir/download/1/1.m3u8 and must begin with the
        // #EXTM3U header of an M3U8 file.
        assertTrue(File(MyApp.instance.filesDir, "download/1/1.m3u8").readText().startsWith("#EXTM3U"))
        // Row 2 is video 1, the oldest.
        assertEquals("已缓存", row(list, 2).findViewById<TextView>(R.id.tv_hisDesc).text)
        // The delete button stays hidden until edit mode is on.
        assertEquals(View.GONE, cache.findViewById<View>(R.id.btnDel).visibility)
        cache.onRightClick()
        assertEquals(View.VISIBLE, cache.findViewById<View>(R.id.btnDel).visibility)
        // Selects row 0, which is video 3.
        click(row(list, 0))
        click(cache.findViewById(R.id.btnDel))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the looper runs the delete, so video 3 leaves and videos 6 and 1 remain.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("6", "1"), list.adapter.data.map { it.id })
        // The delete also turns edit mode off.
        assertFalse(cache.editMode)
        // By kind: the long ones, and the short ones each with its delete.
        val byKind = open<CacheActivity>()
        // The long page holds only video 1, since video 3 is gone and video 6 is short.
        assertEquals(listOf("1"), loaded(page(byKind, 0) as com.dratatia.median.darkwebjy.ui.download.ListFragment, "the long cache", 1).map { it.id })
        val short = page(byKind, 1) as RemoveShortVideoCacheListFragment
        loaded(short, "the short cache", 1)
        click(row(short, 0).findViewById(R.id.right_item))
        // No wait is needed: the row goes at once, and video 6's folder under download is removed
        // as well.
        assertTrue(short.adapter.data.isEmpty())
        assertFalse(File(MyApp.instance.filesDir, "download/6").exists())
        // A file the backend refuses (video 7's line is down): the download fails.
        cache("7")
        // Video 7's line is refused, so its record ends with the failure text. singleOrNull works
        // because the short cache was emptied above.
        waitUntil("the failed download") { short.adapter.data.singleOrNull()?.progress == "缓存失败" }
    }

    @Test
    fun aWebPageGoesBackInsideBeforeItLeaves() {
        // The page loads the backend's /service path.
        val web = open<WebActivity> { putExtra("url", backend.server.rootUrl + "/service") }
        assertEquals(backend.server.rootUrl + "/service", shadowOf(web.webView).lastLoadedUrl)
        // The user followed a link in the page.
        shadowOf(web.webView).setCanGoBack(true)
        // With history to go back to, the back key calls goBack once and the activity stays open.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(web.webView).goBackInvocations)
        assertFalse(web.isFinishing)
        // Back at the first page, back leaves.
        shadowOf(web.webView).setCanGoBack(false)
        // Without history, the same key finishes the activity.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(web.isFinishing)
    }
}
