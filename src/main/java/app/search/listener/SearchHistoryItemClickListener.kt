/*
 * Clicking a history entry re-adds its text to history and refreshes the page's list when
 * addHistory returns true. The search always runs with that text.
 */
package app.search.listener

import android.view.View
import app.util.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.ui.search.page.SearchHistoryPage
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchHistoryItemClickListener(
    private val page: SearchHistoryPage
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The string template turns any item into text; a null item would become "null".
        val data = "${adapter.data[position]}"

        if (StringUtil.addHistory(data)) {
            page.historyList = StringUtil.getHistory()
        }

        page.performSearch(data)
    }
}
