package com.app.base.core.utils

import android.app.Activity
import com.bumptech.glide.Glide

/** Clears Glide's disk cache; it must run off the main thread. */
class CacheClearTask(private val activity: Activity) : Runnable {
    override fun run() {
        // Glide throws when clearDiskCache is called on the main thread, so this must run on a
        // background thread.
        Glide.get(activity).clearDiskCache()
    }
}
