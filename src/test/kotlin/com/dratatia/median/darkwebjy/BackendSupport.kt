package com.dratatia.median.darkwebjy

import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/** Starts the stand-in backend on a free port and points the app's client at it. */
fun startBackend(): BackendServer = BackendServer().start().also { NetworkClient.baseUrl = it.baseUrl }

/** Idles the main looper until [condition] holds, for at most 5 s; fails naming [what] otherwise. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    assertTrue("$what within 5 s", condition())
}

/** Loads the system config (system/info) into MyApp, as the launcher does. */
fun loadSystemInfo() {
    var loaded = false
    NetworkClient.request("system/info", SystemInfoBean::class.java, success = {
        MyApp.setSystemInfo(it!!)
        loaded = true
    })
    waitUntil("system/info") { loaded }
}
