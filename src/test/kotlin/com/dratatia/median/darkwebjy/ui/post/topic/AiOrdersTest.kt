/*
 * Walks each AI order screen from empty input to a placed order: PostAiCanvasActivity,
 * PostAiClearClosethActivity, and the photo and video pages of PostAiChangeFaceActivity. Each test
 * waits for the view model's postConfigs, feeds pictures through the result callback classes from
 * app.post.ai, and reads the price off the submit button. refusedThenOrdered submits against user
 * 1001's empty balance, credits the coins and submits again, returning the intent of the page the
 * order opens. loadUser() then refreshes MyApp.userInfo so the charge can be checked.
 */
package com.dratatia.median.darkwebjy.ui.post.topic

import com.dratatia.median.darkwebjy.BackendRule
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.post.ai.AICanvasPickResultListener
import app.post.ai.AiFacePicCountCallback
import app.post.ai.AiFacePicResultCallback
import app.post.ai.ClosethPickResultCallback
import app.post.ai.FaceVideoPickCallback
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.loadUser
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.search.UnlockVideoListFragment
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity
import com.dratatia.median.darkwebjy.waitUntil
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * AI orders against the stand-in backend (drawing 8 coins a picture, clothes 12, face change 10,
 * on a video 50; user 1001 has no coins).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class AiOrdersTest {

    @get:Rule
    val backend = BackendRule()

    private val server get() = backend.server

    /**
     * A LocalMedia whose realPath points at a fresh three-byte temp file; nothing else is set.
     */
    private fun picture() = LocalMedia().apply {
        realPath = File.createTempFile("canvas", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
    }

    /**
     * [submit] is refused with [refusal] on user 1001's balance, then places the order once [coins]
     * are credited; gives the page the order opens.
     */
    private fun refusedThenOrdered(activity: Activity, submit: TextView, refusal: String, coins: Int): Intent {
        click(submit)
        waitUntil("the refusal") { latestToast() == refusal }
        // Between the two clicks only the balance changes, so the second submit differs from the
        // first only by the credit.
        server.creditCoins("1001", coins)
        click(submit)
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can take it
        // for the caller.
        waitUntil("the order") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aDrawingOrderNeedsPicturesAndTheBalanceThenOpensTheBoughtList() {
        val activity = Robolectric.buildActivity(PostAiCanvasActivity::class.java).setup().get()
        // Every test waits for postConfigs before touching the screen, so its settings are loaded
        // first.
        waitUntil("the AI settings") { activity.viewModel.postConfigs.value != null }
        val submit = activity.findViewById<TextView>(R.id.btn_submit_aicanvas)
        click(submit)
        // With no pictures the submit is refused before any price or balance check.
        assertEquals("请选择图片", latestToast())
        // Two pictures and the "add more" item: the price counts the pictures only.
        AICanvasPickResultListener(activity).onResult(mutableListOf(picture(), picture()))
        // 2 pictures × 8 coins = 16.
        assertEquals("16金币", submit.text)
        // 20 coins cover the 16, leaving the 4 checked below.
        val ordered = refusedThenOrdered(activity, submit, "金币不足，请先充值", 20)
        assertEquals(UnlockWithBuyActivity::class.java.name, ordered.component!!.className)
        // Index 3 is the tab of the bought list that each order opens at.
        assertEquals(3, ordered.getIntExtra("index", 0))
        // loadUser refreshes MyApp.userInfo from the server so the new balance can be read.
        loadUser()
        assertEquals("4", MyApp.userInfo.balance)
    }

    @Test
    fun deletingOneOfNinePicturesPricesTheEightLeft() {
        val activity = Robolectric.buildActivity(PostAiCanvasActivity::class.java).setup().get()
        waitUntil("the AI settings") { activity.viewModel.postConfigs.value != null }
        val rows = activity.findViewById<RecyclerView>(R.id.rv_image_base)
        waitUntil("the add item") { rows.findViewHolderForAdapterPosition(0) != null }
        // Before any picture is picked, the first row is the add item.
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        // 9 pictures × 8 coins = 72.
        AICanvasPickResultListener(activity).onResult(MutableList(9) { picture() })
        val submit = activity.findViewById<TextView>(R.id.btn_submit_aicanvas)
        assertEquals("72金币", submit.text)
        // Once the pictures are bound, the first row shows a delete icon instead of being the add
        // item.
        waitUntil("the pictures") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_delete)?.visibility == View.VISIBLE }
        // Deleting one picture leaves 8 × 8 = 64.
        click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_delete))
        // Eight pictures and the add item again.
        assertEquals("64金币", submit.text)
    }

    @Test
    fun aClothesOrderIsRefusedOnAShortBalanceThenPlaced() {
        val activity = Robolectric.buildActivity(PostAiClearClosethActivity::class.java).setup().get()
        waitUntil("the AI settings") { activity.viewModel.postConfigs.value != null }
        // The hint carries the nine-picture cap for clothes.
        assertEquals("(必填，最多9张)", activity.findViewById<TextView>(R.id.iv_aiclear_max).text)
        val submit = activity.findViewById<TextView>(R.id.btn_submit_aiclear)
        // 1 picture × 12 coins = 12.
        ClosethPickResultCallback(activity).onResult(listOf(picture()))
        assertEquals("12金币", submit.text)
        // This screen refuses with a different toast; 12 coins pay exactly, leaving 0.
        val ordered = refusedThenOrdered(activity, submit, "发布失败", 12)
        assertEquals(3, ordered.getIntExtra("index", 0))
        loadUser()
        assertEquals("0", MyApp.userInfo.balance)
    }

    @Test
    fun aFaceChangeOnPhotosNeedsBothKindsOfPicturesThenShowsInTheBoughtList() {
        val activity = Robolectric.buildActivity(PostAiChangeFaceActivity::class.java).setup().get()
        // The photo page is one fragment of the activity, found by type; single() fails if there
        // is none or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PostAIChangeFacePicFragment>().single()
        waitUntil("the AI settings") { page.viewModel.postConfigs.value != null }
        val submit = page.requireView().findViewById<TextView>(R.id.btn_submit_aichangeface_video)
        // The pictures to change set the price: 2 × 10 = 20.
        AiFacePicCountCallback(page).onResult(mutableListOf(picture(), picture()))
        assertEquals("20金币", submit.text)
        click(submit)
        // With no face picture yet, the submit is still refused.
        assertEquals("请选择图片", latestToast())
        // The face picture comes through its own callback and leaves the price unchanged.
        AiFacePicResultCallback(page).onResult(mutableListOf(picture()))
        val ordered = refusedThenOrdered(activity, submit, "发布失败", 20)
        // The returned intent is built into UnlockWithBuyActivity so the list on its AI tab can be
        // checked.
        val bought = Robolectric.buildActivity(UnlockWithBuyActivity::class.java, ordered).setup().get()
        // The AI orders tab is the UnlockVideoListFragment whose "tab_id" argument is "4".
        val ai = bought.supportFragmentManager.fragments.filterIsInstance<UnlockVideoListFragment>().single { it.arguments?.getString("tab_id") == "4" }
        waitUntil("the AI orders") { ai.adapter.data.isNotEmpty() }
        // The order's row name joins its kind, its price and its processing state.
        assertEquals("AI换脸照 · 20金币 · 处理中", (ai.adapter.data[0] as VideoItemBean).name)
        loadUser()
        assertEquals("0", MyApp.userInfo.balance)
    }

    @Test
    fun aFaceChangeOnAVideoNeedsTheVideoAndAFace() {
        val activity = Robolectric.buildActivity(PostAiChangeFaceActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PostAiChangeFaceVideoFragment>().single()
        waitUntil("the AI settings") { page.viewModel.postConfigs.value != null }
        val submit = page.requireView().findViewById<TextView>(R.id.btn_submit_aichangeface_video)
        click(submit)
        // The video is checked before the face picture.
        assertEquals("请选择视频", latestToast())
        // onVideoPicked takes the video file's path.
        page.onVideoPicked(File.createTempFile("face", ".mp4").apply { writeBytes(byteArrayOf(4, 5, 6)) }.path)
        click(submit)
        assertEquals("请选择图片", latestToast())
        FaceVideoPickCallback(page).onResult(mutableListOf(picture()))
        // A face change on a video costs a flat 50 coins with one face.
        assertEquals("50金币", submit.text)
        // 50 coins pay exactly, so the balance ends at 0.
        val ordered = refusedThenOrdered(activity, submit, "金币不足，请先充值", 50)
        assertEquals(3, ordered.getIntExtra("index", 0))
        loadUser()
        assertEquals("0", MyApp.userInfo.balance)
    }
}
