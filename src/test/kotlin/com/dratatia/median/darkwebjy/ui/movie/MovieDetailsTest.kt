/*
 * Exercises MovieDetailsActivity against the BackendRule server. open() starts the screen for one
 * video id and returns only after both the view model's detail and the title view match it, so
 * every test begins from a bound screen. Player URLs are compared with server.streamUrl(video,
 * line, preview), which ties the chosen line and the trial state together. Tests credit coins with
 * server.creditCoins, then read back MyApp.userInfo or a fresh open() to see what the server kept.
 * shadowOf(activity).nextStartedActivity takes the recorded intent, so each navigation is read
 * once.
 */
package com.dratatia.median.darkwebjy.ui.movie

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadTaskManager
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.dialog.BuyDialog
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity
import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import com.dratatia.median.darkwebjy.ui.wallet.RechargeActivity
import com.dratatia.median.darkwebjy.view.video.FullPlayerView
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.streamUrl
import com.dratatia.median.darkwebjy.waitUntil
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
import org.robolectric.shadows.ShadowLooper
import com.dratatia.median.darkwebjy.latestToast

/** The long-video detail against the stand-in backend (seed user 1001: no coins, video 3 bought). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class MovieDetailsTest {

    /**
     * JUnit builds a new instance of this class, and so of this rule, for each test method.
     */
    @get:Rule
    val backend = BackendRule(withUser = false)

    /**
     * A getter, so the rule's server is read at each use rather than when the test object is
     * built.
     */
    private val server get() = backend.server

    private fun open(id: String): MovieDetailsActivity {
        val intent = Intent(MyApp.instance, MovieDetailsActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(MovieDetailsActivity::class.java, intent).setup().get()
        // Matching the id keeps a missing or earlier detail from ending the wait; the non-empty
        // title shows the views were bound as well.
        waitUntil("the detail of $id") { activity.viewModel.videoDetail.value?.id == id && activity.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        return activity
    }

    /**
     * The player's url is the stream the screen chose, so tests read it to learn which line plays
     * and whether it is the preview.
     */
    private fun player(activity: MovieDetailsActivity) = activity.findViewById<FullPlayerView>(R.id.full_player)



    @Test
    fun theDetailShowsTheVideoItsUploaderAdAndRecommendations() {
        val activity = open("1")
        assertEquals("示例长片一", activity.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("完整版时长 01:32:10       播放 1520次", activity.findViewById<TextView>(R.id.tv_desc).text)
        assertEquals("创作者小B", activity.findViewById<TextView>(R.id.tv_postdetail_nickname).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.banner_parent).visibility)
        val tags = activity.findViewById<RecyclerView>(R.id.rv_tag)
        assertEquals(2, tags.adapter!!.itemCount)
        // The recommendations sit in a fragment nested inside frag_video, so they are reached
        // through that fragment's child fragment manager.
        val recommend = activity.supportFragmentManager.findFragmentById(R.id.frag_video)!!
            .childFragmentManager.findFragmentById(R.id.frag_content) as RecommendFragment
        waitUntil("the recommendations") { recommend.adapter.data.isNotEmpty() }
        // Every recommendation must be a long video, and none may be the video on screen.
        assertTrue(recommend.adapter.data.all { it.canvas == "long" && it.id != "1" })
    }

    @Test
    fun aFreeVideoPlaysTheFullLineAPaidOneItsPreviewAndALineCanBePicked() {
        val free = open("1")
        assertEquals(server.streamUrl("1", "1", false), player(free).url)
        val paid = open("2")
        assertEquals(server.streamUrl("2", "1", true), player(paid).url)
        // The second line of the dropdown.
        click(paid.findViewById(R.id.tv_spinner))
        val desc = paid.supportFragmentManager.findFragmentById(R.id.frag_video) as MovieDescFragment
        val lines = desc.spinnerAdapter.value
        // Calling the listener with position 1 selects the second line as a tap on that row would,
        // without showing the popup.
        lines.getOnItemClickListener()!!.onItemClick(lines, paid.findViewById(R.id.tv_spinner), 1)
        // The preview flag stays true: picking another line does not unlock the video.
        assertEquals(server.streamUrl("2", "2", true), player(paid).url)
        // The choice is kept for the next video.
        assertEquals(server.streamUrl("1", "2", false), player(open("1")).url)
    }

    @Test
    fun likeThenDislikeIsRefusedFavouriteAndFollowReachTheServer() {
        val activity = open("2")
        click(activity.findViewById(R.id.ll_like_moviedetail))
        // The like icon turns selected asynchronously, so the test waits; the favourite and follow
        // below are checked right after their clicks.
        waitUntil("the like") { activity.findViewById<View>(R.id.itv_zan).isSelected }
        click(activity.findViewById(R.id.itv_dislike))
        // Once liked, the dislike is refused with a toast and its icon stays unselected.
        assertEquals("你已赞", latestToast())
        assertFalse(activity.findViewById<View>(R.id.itv_dislike).isSelected)
        click(activity.findViewById(R.id.ll_collect_moviedetal))
        assertTrue(activity.findViewById<View>(R.id.itv_collect).isSelected)
        click(activity.findViewById(R.id.itv_postuser_follow))
        assertEquals("已关注", activity.findViewById<TextView>(R.id.itv_postuser_follow).text)
        click(activity.findViewById(R.id.ll_share_moviedetail))
        assertEquals(ShareActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // What the server now says of the video.
        val again = open("2")
        // A second open reads the detail from the server again, so it shows whether favourite,
        // like and follow were stored and not only drawn.
        waitUntil("the saved state") { again.viewModel.videoDetail.value!!.has_favorite == "y" }
        val detail = again.viewModel.videoDetail.value!!
        assertEquals(listOf("y", "y"), listOf(detail.has_love, detail.video_user.is_follow))
    }

    @Test
    fun theDetailBindsAgainWhenTheScreenIsRecreated() {
        // The controller is kept, not the activity, because recreate() replaces the activity
        // instance and screen.get() must be read again afterwards.
        val screen = Robolectric.buildActivity(MovieDetailsActivity::class.java, Intent(MyApp.instance, MovieDetailsActivity::class.java).putExtra("id", "1")).setup()
        waitUntil("the detail") { screen.get().findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        screen.recreate()
        // The exact title proves the new instance bound the detail again after recreation.
        waitUntil("the detail again") { screen.get().findViewById<TextView>(R.id.tv_name).text == "示例长片一" }
    }

    @Test
    fun cachingAVideoKeepsItsOfflineRecord() {
        val activity = open("1")
        click(activity.findViewById(R.id.ll_download_moviedetail))
        // DownloadTaskManager.instance is shared across the process, so the record is found by
        // video id.
        waitUntil("the record") { DownloadTaskManager.instance.records.any { it.id == "1" } }
        assertEquals("缓存成功，请至离线缓存查看进度", latestToast())
        // A paid video that is not bought cannot be cached.
        click(open("2").findViewById(R.id.ll_download_moviedetail))
        // A refusal gives nothing to wait for, so the main looper is drained, background work gets
        // 300 ms, and the looper is drained again before checking that no record was added.
        ShadowLooper.idleMainLooper()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertFalse(DownloadTaskManager.instance.records.any { it.id == "2" })
    }

    /** Ends the trial of [activity]'s video and confirms its unlock. */
    private fun unlock(activity: MovieDetailsActivity) {
        // Calling onAutoCompletion directly ends the trial at once; idling the looper lets the
        // screen show the offer dialog.
        player(activity).onAutoCompletion()
        ShadowLooper.idleMainLooper()
        // Dialogs are found by their fragment tags; the offer's button text carries the 10-coin
        // price.
        val offer = activity.supportFragmentManager.findFragmentByTag("vipDialog") as UpgradePriceDialog
        assertEquals("10金币解锁", offer.dialog!!.findViewById<TextView>(R.id.tv_buy).text)
        click(offer.dialog!!.findViewById(R.id.tv_buy))
        // The offer leads to a confirm dialog, and only its confirm button sends the purchase.
        val buy = activity.supportFragmentManager.findFragmentByTag("buyDialog") as BuyDialog
        click(buy.dialog!!.findViewById(R.id.btn_confirm))
    }

    @Test
    fun theTrialEndsInTheUnlockOfferWhichNeedsTheBalance() {
        val activity = open("2")
        // play_error_type "coin" marks a video that needs coins, matching the preview URL the
        // player received.
        assertEquals("coin", activity.viewModel.videoDetail.value!!.play_error_type)
        // Short balance: the recharge page, no purchase.
        unlock(activity)
        // With balance 0 and a 10-coin price the purchase does not go through, and the recharge
        // page opens instead.
        waitUntil("the recharge page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The balance is still "0", so nothing was charged.
        assertEquals("0", MyApp.userInfo.balance)
        // Enough balance: bought, the detail reloads and the full line plays.
        server.creditCoins("1001", 25)
        unlock(activity)
        waitUntil("the full line") { player(activity).url == server.streamUrl("2", "1", false) }
        assertEquals("none", activity.viewModel.videoDetail.value!!.play_error_type)
        // The balance refreshes on its own schedule, so it gets a separate wait.
        waitUntil("the balance") { MyApp.userInfo.balance == "15" }
    }

    @Test
    fun aBoughtVideoPlaysInFullAndABalanceEqualToThePriceIsEnough() {
        // Video 3 is already bought, so it plays in full even though it has a price.
        val activity = open("3")
        assertEquals("none", activity.viewModel.videoDetail.value!!.play_error_type)
        assertEquals(server.streamUrl("3", "1", false), player(activity).url)
        // Crediting exactly the 10-coin price tests the boundary: equal balance must count as
        // enough.
        server.creditCoins("1001", 10)
        // Null until the callback runs, so the wait can tell "not answered yet" apart from false.
        var enough: Boolean? = null
        MovieDetailsActivity.checkBalance(activity.viewModel.videoDetail.value!!) { enough = it }
        waitUntil("the balance check") { enough != null }
        assertTrue(enough!!)
    }

    @Test
    fun aTagAndTheUploaderOpenTheirPages() {
        val activity = open("1")
        val tags = activity.findViewById<RecyclerView>(R.id.rv_tag)
        // Idling lets the tag list lay out its rows before the first row is clicked.
        ShadowLooper.idleMainLooper()
        click(tags.findViewHolderForAdapterPosition(0)!!.itemView)
        val tag = shadowOf(activity).nextStartedActivity
        assertEquals(ModuleDetailActivity::class.java.name, tag.component!!.className)
        // The tag page receives the tag id in the "id" extra.
        assertEquals("1", tag.getStringExtra("id"))
        click(activity.findViewById(R.id.ll_posthome_usertop))
        val user = shadowOf(activity).nextStartedActivity
        assertEquals(TorleRixActivity::class.java.name, user.component!!.className)
        // Video 1's uploader is user 2002, passed in the same "id" extra that opens any user page.
        assertEquals("2002", user.getStringExtra("id"))
    }
}
