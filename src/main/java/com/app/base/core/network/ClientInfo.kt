package com.app.base.core.network

import android.content.Context
import com.qunidayede.supportlibrary.SupportLibraryInstance
import java.util.UUID

/** What the app tells the server about this install. */
object ClientInfo {

    /** The id of this install, made on first use and kept in the app's storage. */
    fun getApplicationUsed(): String {
        val storage = SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
        // apply saves in the background; the new id is returned at once, and later calls read it
        // back from the preferences.
        return storage.getString("application_used", null)
            ?: UUID.randomUUID().toString().also { storage.edit().putString("application_used", it).apply() }
    }
}
