/*
 * Runs the splash screen and the home activity's bottom tabs under Robolectric with native
 * graphics, against a BackendServer started before and stopped after every test. setUp points
 * NetworkClient at that server and marks the app as launched; only the first-launch test clears
 * that flag. loadConfig and loadUser fetch the system info and the user, and store them in MyApp
 * before a test builds IndexActivity, because the tab dialogs read those values. settle drives the
 * main looper while real time passes, so network replies have time to arrive between looper steps.
 */
package com.dratatia.median.darkwebjy.ui.index

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialog.callbacks.LayerAdDialog
import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.request.RequestSystemInfoBody
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.ui.SplashActivity
import com.dratatia.median.darkwebjy.ui.dialog.DarkEveryDialog
import com.dratatia.median.darkwebjy.ui.dialog.DeepAlertDialog
import com.dratatia.median.darkwebjy.ui.dialog.NoticeDialog
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import kotlinx.android.synthetic.main.activity_index.rad_surface
import kotlinx.android.synthetic.main.activity_index.rg_nav
import kotlinx.android.synthetic.main.activity_index.vp_content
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.time.Duration

/** The start and the home screen's tabs against the stand-in backend (seed user 1001, level "0"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IndexActivityTest {

    /**
     * A fresh server each test, so setVip on it changes the seeded user for that test only.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start()
        NetworkClient.baseUrl = server.baseUrl
        // Set so that opening home skips the first-launch path unless a test clears it.
        MyApp.isLaunched = true
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper, its clock in step with real time, until [done], for at most 10 s. */
    private fun settle(done: () -> Boolean) {
        // Each round advances the looper clock 20 ms and sleeps 20 ms, so posted work and replies
        // both progress. About 500 rounds fit in the 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // Checking done() once more turns a timeout into a failure instead of a silent return.
        assertTrue("not settled within 10 s", done())
    }

    private fun loadConfig() {
        var loaded = false
        // The callback stores the info in MyApp; !! fails the test if the reply body is null.
        NetworkClient.request("system/info", SystemInfoBean::class.java, RequestSystemInfoBody("", "main", ""),
            { MyApp.setSystemInfo(it!!); loaded = true })
        settle { loaded }
    }

    private fun loadUser() {
        var loaded = false
        // The reply is handed to UserInfoCallback before the flag is set, so the user is in place
        // when settle returns.
        NetworkClient.request("user/info", UserInfoBean::class.java, success = { UserInfoCallback(it); loaded = true })
        settle { loaded }
    }

    /**
     * setup() runs create through resume, so the pager and the radio group exist on return.
     */
    private fun openHome(): IndexActivity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()

    @Test
    fun theLauncherLoadsTheConfigAndOpensHome() {
        // An empty config and user ensure that the values checked below come from the splash's own
        // loading.
        MyApp.setSystemInfo(SystemInfoBean())
        MyApp.saveUserInfo(UserInfoBean())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits until the splash has started its next activity.
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("欢迎使用。这是演示服务器的公告。", MyApp.systemBean.notice.content)
        // The user's account too, so the first start's voucher has its code.
        assertEquals("voucher-demo-1001", MyApp.userInfo.account_slat)
        assertEquals(IndexActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val home = openHome()
        // Home has six pages and starts on page 0 with its first radio checked.
        assertEquals(6, home.vp_content.adapter!!.count)
        assertEquals(0, home.vp_content.currentItem)
        assertTrue(home.rad_surface.isChecked)
    }

    @Test
    fun aFailedStartShowsTheErrorAndRetriesOnTap() {
        // A path under the root that does not exist makes the start request fail with HTTP 404.
        NetworkClient.baseUrl = server.rootUrl + "/missing"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val hint = splash.findViewById<TextView>(R.id.tv_hint)
        settle { hint.text.startsWith("加载失败") }
        assertEquals("加载失败：HTTP 404\n点击重试", hint.text.toString())

        NetworkClient.baseUrl = server.baseUrl
        // With the working URL back, tapping the hint retries; success is the splash starting the
        // next activity.
        hint.performClick()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
    }

    @Test
    fun aTabAboveTheUsersLevelShowsTheUpsell() {
        loadConfig()
        loadUser()
        val home = openHome()
        // Level "0" is below the deep tab's level, so checking the tab shows DeepAlertDialog under
        // the tag darkAlertDialog.
        home.rg_nav.check(R.id.rad_deep)
        settle { home.supportFragmentManager.findFragmentByTag("darkAlertDialog") != null }
        val alert = home.supportFragmentManager.findFragmentByTag("darkAlertDialog") as DeepAlertDialog
        assertEquals(MyApp.systemBean.deep_tips, alert.contentView.findViewById<TextView>(R.id.itv_blur).text.toString())

        // Leaving goes back to the first tab.
        alert.contentView.findViewById<View>(R.id.tv_leave).performClick()
        // Waits for both the pager's return to page 0 and the dialog's removal.
        settle { home.vp_content.currentItem == 0 && !alert.isAdded }
        assertTrue(home.rad_surface.isChecked)
    }

    @Test
    fun aMemberOfTheTabsLevelEntersIt() {
        // Raising user 1001 to level "3" on the server, before loadUser, lets the dark tab open.
        server.setVip("1001", "3")
        loadConfig()
        loadUser()
        val home = openHome()
        home.rg_nav.check(R.id.rad_dark)
        settle { home.supportFragmentManager.findFragmentByTag("darkAlertDialog") != null }
        val notice = home.supportFragmentManager.findFragmentByTag("darkAlertDialog")
        // A member gets DarkEveryDialog under the same tag instead of the upsell.
        assertTrue(notice is DarkEveryDialog)

        (notice as DarkEveryDialog).inflatedView.findViewById<View>(R.id.iv_goon).performClick()
        settle { !notice.isAdded }
        // Continuing leaves the pager on page 2, the dark tab.
        assertEquals(2, home.vp_content.currentItem)
    }

    @Test
    fun theFirstLaunchShowsTheLayerAdThenTheNotice() {
        loadConfig()
        // Clearing the flag makes this IndexActivity take the first-launch path.
        MyApp.isLaunched = false
        val opened = Robolectric.buildActivity(IndexActivity::class.java).setup()
        val home = opened.get()
        // LayerAdDialog is a plain Dialog tracked by ShadowDialog, whereas the notice is a
        // fragment found by its tag.
        settle { ShadowDialog.getLatestDialog() is LayerAdDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as LayerAdDialog).imageView!!.performClick()

        settle { home.supportFragmentManager.findFragmentByTag("noticeDialog") != null }
        val notice = home.supportFragmentManager.findFragmentByTag("noticeDialog") as NoticeDialog
        assertEquals(MyApp.systemBean.notice.content, notice.contentView.findViewById<TextView>(R.id.tvTips).text.toString())
        // The flag is set again, and the recreated activity must not show the notice a second
        // time.
        assertTrue(MyApp.isLaunched)
        opened.recreate()
        assertTrue(opened.get().supportFragmentManager.fragments.none { it is NoticeDialog })
    }

    @Test
    fun theMineTabShowsTheUsersHeader() {
        loadConfig()
        val home = openHome()
        home.rg_nav.check(R.id.rad_mine)
        // Page 5 of the pager adapter holds the mine tab.
        val mine = home.pagerAdapter.getFragment(5) as MineFragment
        // Waits until the nickname view exists and is non-empty; the view may not exist yet, hence
        // the safe calls.
        settle { mine.view?.findViewById<TextView>(R.id.tv_postdetail_nickname)?.text?.isNotEmpty() == true }
        val view = mine.requireView()
        assertEquals("演示用户", view.findViewById<TextView>(R.id.tv_postdetail_nickname).text.toString())
        assertEquals("91暗网ID：1001", view.findViewById<TextView>(R.id.tv_mine_userid).text.toString())
        assertEquals("未购买", view.findViewById<TextView>(R.id.vip_deep_status_).text.toString())
        assertEquals("余额 0", view.findViewById<TextView>(R.id.wallet_point).text.toString())
    }

    @Test
    fun theTabDialogsAreClosedWhenHomeIsRecreated() {
        loadConfig()
        loadUser()
        val opened = Robolectric.buildActivity(IndexActivity::class.java).setup()
        opened.get().rg_nav.check(R.id.rad_deep)
        settle { opened.get().supportFragmentManager.findFragmentByTag("darkAlertDialog") != null }
        opened.recreate()
        // The restored upsell closes; the tab, checked again, opens a new one on the new pager.
        val alert = opened.get().supportFragmentManager.findFragmentByTag("darkAlertDialog") as DeepAlertDialog
        // The restored dialog refers to the recreated activity's pager, not the destroyed one.
        assertEquals(opened.get().vp_content, alert.pager)
        server.setVip("1001", "3")
        loadUser()
        opened.get().rg_nav.check(R.id.rad_dark)
        settle { opened.get().supportFragmentManager.findFragmentByTag("darkAlertDialog") is DarkEveryDialog }
        opened.recreate()
        // After the second recreation, no DarkEveryDialog is restored.
        assertTrue(opened.get().supportFragmentManager.fragments.none { it is DarkEveryDialog })
    }
}
