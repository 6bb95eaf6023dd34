package app.util

import android.content.Context
import com.alibaba.fastjson.JSON
import com.qunidayede.supportlibrary.SupportLibraryInstance

/**
 * The search history: keywords, newest first, kept in the "default_storage" preferences under
 * "history" as a JSON array.
 */
object StringUtil {

    /** The history as loaded from preferences; null until first read. Screens show this list. */
    var historyItems: MutableList<String>? = null

    fun getHistory(): MutableList<String> {
        // The cached list itself is returned, so callers' changes show at once but reach storage
        // only through addHistory.
        historyItems?.let { return it }
        val json = preferences().getString("history", "[]")
        // The parsed list becomes the cache, so later reads skip the preferences.
        return JSON.parseArray(json, String::class.java).also { historyItems = it }
    }

    /**
     * Puts [keyword] first in the history, removing an older copy of it, and saves the history.
     * Returns false, changing nothing, for a null or empty keyword or one already first.
     */
    fun addHistory(keyword: String?): Boolean {
        if (keyword.isNullOrEmpty()) return false
        val items = getHistory()
        if (items.firstOrNull() == keyword) return false
        items.remove(keyword)
        items.add(0, keyword)
        // commit writes synchronously on the calling thread, so the history is stored when this
        // returns.
        preferences().edit().putString("history", JSON.toJSONString(items)).commit()
        return true
    }

    private fun preferences() =
        SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
}
