/*
 * Deletes one keyword from the search history and saves the result.
 */
package app.search.filter

import android.content.Context
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.ui.search.adapter.HtyAdapter
import app.util.StringUtil
import com.qunidayede.supportlibrary.SupportLibraryInstance

class ClearHistoryAction(val keyword: String, val adapter: HtyAdapter) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The history is loaded lazily from the "history" JSON array in default_storage, falling
        // back to "[]" when the key is absent.
        if (null == StringUtil.historyItems) StringUtil.historyItems =
            JSON.parseArray(
                SupportLibraryInstance.context.getSharedPreferences(
                    "default_storage",
                    Context.MODE_PRIVATE
                ).getString("history", "[]"),
                String::class.java
            ) as MutableList<String>
        // Only the first match is removed: ["a","b","a"] minus "a" leaves ["b","a"].
        StringUtil.historyItems?.remove(keyword)
        val toJson = JSON.toJSONString(StringUtil.historyItems)
        SupportLibraryInstance.context.getSharedPreferences(
            "default_storage",
            Context.MODE_PRIVATE
        ).edit().run {
            putString("history", toJson)
            // commit() writes synchronously, so the saved list is current before the adapter
            // redraws.
            commit()
        }
        adapter.notifyDataSetChanged()
    }

}
