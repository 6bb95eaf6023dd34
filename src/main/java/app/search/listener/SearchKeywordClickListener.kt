/*
 * Clicking a suggested keyword saves its name to history, reloading the page's list when
 * addHistory returns true. It then searches for that name.
 */
package app.search.listener

import android.view.View
import app.util.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.KeywordsBean
import com.dratatia.median.darkwebjy.ui.search.page.SearchHistoryPage
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchKeywordClickListener(
    private val page: SearchHistoryPage
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items in this adapter must be KeywordsBean, or the cast throws.
        val data = adapter.data[position] as KeywordsBean

        if (StringUtil.addHistory(data.name)) {
            page.historyList = StringUtil.getHistory()
        }

        // A null name is searched as an empty string, though addHistory still received the null.
        page.performSearch(data.name ?: "")
    }
}
