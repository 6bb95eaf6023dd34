package com.dratatia.median.darkwebjy.ui.post.topic

import android.widget.TextView
import app.post.ai.AICanvasPickResultListener
import app.post.ai.ClosethPickResultCallback
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.loadSystemInfo
import com.dratatia.median.darkwebjy.loadUser
import com.dratatia.median.darkwebjy.startBackend
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity
import com.dratatia.median.darkwebjy.waitUntil
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendServer
import java.io.File

/** AI orders against the stand-in backend (drawing 8 coins a picture, clothes 12; user 1001 has no coins). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class AiOrdersTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
        loadSystemInfo()
        loadUser()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun picture() = LocalMedia().apply {
        realPath = File.createTempFile("canvas", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
    }

    @Test
    fun aDrawingOrderNeedsPicturesAndTheBalanceThenOpensTheBoughtList() {
        val activity = Robolectric.buildActivity(PostAiCanvasActivity::class.java).setup().get()
        waitUntil("the AI settings") { activity.viewModel.postConfigs.value != null }
        val submit = activity.findViewById<TextView>(R.id.btn_submit_aicanvas)
        click(submit)
        assertEquals("请选择图片", latestToast())
        // Two pictures and the "add more" item: the price counts the pictures only.
        AICanvasPickResultListener(activity).onResult(mutableListOf(picture(), picture()))
        assertEquals("16金币", submit.text)
        click(submit)
        waitUntil("the refusal") { latestToast() == "金币不足，请先充值" }
        server.creditCoins("1001", 20)
        click(submit)
        waitUntil("the order") { shadowOf(activity).peekNextStartedActivity() != null }
        val bought = shadowOf(activity).nextStartedActivity
        assertEquals(UnlockWithBuyActivity::class.java.name, bought.component!!.className)
        assertEquals(3, bought.getIntExtra("index", 0))
        loadUser()
        assertEquals("4", MyApp.userInfo.balance)
    }

    @Test
    fun aClothesOrderIsRefusedOnAShortBalanceThenPlaced() {
        val activity = Robolectric.buildActivity(PostAiClearClosethActivity::class.java).setup().get()
        waitUntil("the AI settings") { activity.viewModel.configs.value != null }
        assertEquals("(必填，最多9张)", activity.findViewById<TextView>(R.id.iv_aiclear_max).text)
        val submit = activity.findViewById<TextView>(R.id.btn_submit_aiclear)
        ClosethPickResultCallback(activity).onResult(listOf(picture()))
        assertEquals("12金币", submit.text)
        click(submit)
        waitUntil("the refusal") { latestToast() == "发布失败" }
        server.creditCoins("1001", 12)
        click(submit)
        waitUntil("the order") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(3, shadowOf(activity).nextStartedActivity.getIntExtra("index", 0))
        loadUser()
        assertEquals("0", MyApp.userInfo.balance)
    }
}
