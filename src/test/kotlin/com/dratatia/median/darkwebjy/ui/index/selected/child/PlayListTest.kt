/*
 * Runs PlayListActivity under Robolectric against a BackendServer started by hand in setUp, with
 * loadSystemInfo called after it; the server is stopped after each test. open() builds the intent
 * a short home-feed card sends, carrying init_id, short-canvas request params and show_only_one.
 * It then waits until the PlayListFragment reports that video as current and its player has a URL.
 * row() returns the bound holder at a position. Tests compare the player's URL with
 * server.streamUrl to tell which line is playing and whether it is a preview or the full stream.
 * They also drive the row's follow, favourite, like, download and price controls.
 */
package com.dratatia.median.darkwebjy.ui.index.selected.child

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadTaskManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.loadSystemInfo
import com.dratatia.median.darkwebjy.startBackend
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog
import com.dratatia.median.darkwebjy.ui.wallet.RechargeActivity
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.streamUrl
import com.dratatia.median.darkwebjy.waitUntil
import com.dratatia.median.jyanwangnew.R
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
import com.dratatia.median.darkwebjy.latestToast
import standin.backend.BackendServer

/**
 * The short-video play list against the stand-in backend: short videos 6, 7 (its first line is
 * down) and 8 (5 coins, not bought); seed user 1001 has no coins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h700dp")
class PlayListTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: BackendServer
    /**
     * Assigned only by open(); the paid-video test reads the recharge intent from it.
     */
    private lateinit var activity: PlayListActivity

    @Before
    fun setUp() {
        server = startBackend()
        // loadSystemInfo runs after the server is up and before any activity opens.
        loadSystemInfo()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the play list as a short card of the home feed does, at video [id]. */
    private fun open(id: String, showOnlyOne: Boolean = false): PlayListFragment {
        // request_params is a HashMap asking for page 1 of the short canvas; show_only_one
        // defaults to false.
        val intent = Intent(MyApp.instance, PlayListActivity::class.java)
            .putExtra("init_id", id)
            .putExtra("request_params", hashMapOf("page" to "1", "canvas" to "short"))
            .putExtra("show_only_one", showOnlyOne)
        activity = Robolectric.buildActivity(PlayListActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frag_content) as PlayListFragment
        // Both conditions must hold: the fragment names the video and its player has a URL. This
        // way the URL checks that follow read a URL that has already been set.
        waitUntil("video $id playing") { fragment.currentVideoId == id && fragment.videoView?.url != null }
        return fragment
    }

    /**
     * The cast to a non-null BaseViewHolder throws if the row at that position isn't laid out.
     */
    private fun row(fragment: PlayListFragment, position: Int) =
        fragment.recyclerView().findViewHolderForAdapterPosition(position) as BaseViewHolder



    @Test
    fun swipingPlaysTheNextVideoAndAFailedLineFallsBackToTheOther() {
        val fragment = open("6")
        // The list holds the short videos in the order 6, 7, 8.
        assertEquals(listOf("6", "7", "8"), fragment.adapter.data.map { it.id })
        waitUntil("video 6's full line") { fragment.videoView!!.url == server.streamUrl("6", "1", false) }
        // startPlay(1) plays the second row, as a swipe would.
        fragment.startPlay(1)
        waitUntil("video 7 on its second line") { fragment.videoView!!.url == server.streamUrl("7", "2", false) }
        // The row's line picker shows the line that is actually playing.
        assertEquals("线路二", row(fragment, 1).getView<TextView>(R.id.tv_spinner_short).text)
    }

    @Test
    fun followFavouriteLikeAndCacheFromTheRow() {
        val fragment = open("6")
        // The seed user follows video 6's uploader and has it among the favourites: the taps undo them.
        waitUntil("the row bound to the detail") { fragment.adapter.data[0].video_user != null }
        // With no pending adapter updates, the holder taken next reflects the bound detail.
        waitUntil("the rows laid out") { !fragment.recyclerView().hasPendingAdapterUpdates() }
        // The holder is taken once; the waits below poll the state of its views.
        val row = row(fragment, 0)
        click(row.getView(R.id.iv_userFollow))
        waitUntil("the unfollow") { fragment.adapter.data[0].is_follow == "n" }
        assertTrue(row.getView<View>(R.id.itv_collect).isSelected)
        click(row.getView(R.id.itv_collect))
        waitUntil("the favourite taken back") { !row.getView<View>(R.id.itv_collect).isSelected }
        click(row.getView(R.id.itv_love))
        waitUntil("the like") { row.getView<View>(R.id.itv_love).isSelected }
        // After the like, the count text becomes 1301.
        assertEquals("1301", row.getView<TextView>(R.id.itv_love).text)
        click(row.getView(R.id.itv_download))
        // The download tap adds a record for video 6 to DownloadTaskManager's shared list of
        // records.
        waitUntil("the offline record") { DownloadTaskManager.instance.records.any { it.id == "6" } }
    }

    @Test
    fun aPaidVideoPlaysItsPreviewAndUnlocksOnlyWithEnoughCoins() {
        val fragment = open("8")
        // Video 8 isn't bought, so the player gets the preview stream.
        waitUntil("the preview") { fragment.videoView!!.url == server.streamUrl("8", "1", true) }
        // Video 8 is the third item in the list, at position 2.
        val price = row(fragment, 2).getView<TextView>(R.id.itv_price)
        assertEquals(listOf(View.VISIBLE, "5金币解锁"), listOf(price.visibility, price.text))
        // Taps the price, then the buy button in the dialog tagged vipDialog in the fragment's
        // child manager.
        fun unlock() {
            click(price)
            val offer = fragment.childFragmentManager.findFragmentByTag("vipDialog") as UpgradePriceDialog
            click(offer.dialog!!.findViewById(R.id.tv_buy))
        }
        unlock()
        // With no coins, the purchase is refused with the low-balance toast.
        waitUntil("the refusal") { latestToast() == "余额不足请充值" }
        // The refusal also starts RechargeActivity.
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Five coins, exactly the price of video 8, are credited to user 1001.
        server.creditCoins("1001", 5)
        unlock()
        // With the coins, the unlock succeeds and the player switches to the full stream.
        waitUntil("the full line") { fragment.videoView!!.url == server.streamUrl("8", "1", false) }
    }

    @Test
    fun oneVideoComesWithItsRelatedVideos() {
        val fragment = open("6", showOnlyOne = true)
        assertEquals("6", fragment.adapter.data[0].id)
        // containsAll allows other related videos, in any order, after the first item.
        assertTrue(fragment.adapter.data.drop(1).map { it.id }.containsAll(listOf("7", "8")))
    }
}
