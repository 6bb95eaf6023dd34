package com.qunidayede.service

import android.content.Context

/**
 * The app's local server, tied to the home screen: the home screen starts it, registers it
 * when it is created and unregisters it when it is destroyed. No page serves anything through
 * it, so it only keeps its state.
 */
class ServerManager(private val context: Context) {

    var isRegistered = false
        private set

    var isRunning = false
        private set

    fun start() {
        isRunning = true
    }

    fun register() {
        isRegistered = true
    }

    /** Unregistering stops the server as well. */
    fun unRegister() {
        isRegistered = false
        isRunning = false
    }
}
