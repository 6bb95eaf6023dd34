package com.dratatia.median.darkwebjy

import org.junit.rules.ExternalResource
import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import standin.backend.BackendServer

/** Starts the stand-in backend on a free port and points the app's client at it. */
fun startBackend(): BackendServer = BackendServer().start().also { NetworkClient.baseUrl = it.baseUrl }

/**
 * Runs the main looper, its clock in step with real time (so frames are drawn), until [condition]
 * holds, for at most 10 s; fails naming [what] otherwise.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    // The condition is checked once more after the loop, so one met right at the deadline still
    // passes.
    assertTrue("$what within 10 s", condition())
}

/** Loads the system config (system/info) into MyApp, as the launcher does. */
fun loadSystemInfo() {
    var loaded = false
    // The callback runs on the main looper, which waitUntil drives. The !! throws if the server
    // sends no config.
    NetworkClient.request("system/info", SystemInfoBean::class.java, success = {
        MyApp.setSystemInfo(it!!)
        loaded = true
    })
    waitUntil("system/info") { loaded }
}

/** Loads the current user (user/info) into MyApp, replacing what an earlier test left there. */
fun loadUser() {
    var loaded = false
    NetworkClient.request("user/info", UserInfoBean::class.java, success = { UserInfoCallback(it); loaded = true })
    waitUntil("user/info") { loaded }
}

/** The text of the latest toast (the app's toasts show their text in a custom view). */
fun latestToast(): String? = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

/** Clicks [view] as a user would, once the 500 ms debounce of the last click has passed. */
fun click(view: View) {
    // 550 ms leaves a 50 ms margin over the debounce, so the click is not swallowed.
    Thread.sleep(550)
    view.performClick()
    // Runs what the click posted, so the caller sees its effects at once.
    ShadowLooper.idleMainLooper()
}

/** The address of video [id]'s stream on play line [lineId], its preview when [preview]. */
fun BackendServer.streamUrl(id: String, lineId: String, preview: Boolean) =
    "$rootUrl/video/${if (lineId == "2") "line2/" else ""}$id${if (preview) "_preview" else ""}.m3u8"

/**
 * Starts the stand-in backend before each test with the system config (and, [withUser], user
 * 1001) loaded, and stops it after.
 */
class BackendRule(private val withUser: Boolean = true) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        // The server must be up before the config and the user are loaded from it.
        server = startBackend()
        loadSystemInfo()
        if (withUser) loadUser()
    }

    override fun after() {
        server.stop()
    }
}
