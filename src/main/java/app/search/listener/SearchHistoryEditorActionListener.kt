/*
 * Handles the search key on the history page's input. It hides the keyboard, saves the trimmed
 * input text to history and reloads the page's history list when addHistory returns true.
 */
package app.search.listener

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.util.StringUtil

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.search.page.SearchHistoryPage
import com.qunidayede.supportlibrary.widget.ClearEditText

import support.util.KeyboardUtils

class SearchHistoryEditorActionListener(
    private val page: SearchHistoryPage
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Action IDs other than IME_ACTION_SEARCH fall through without any effect.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                KeyboardUtils.hideKeyboard(page.view?.findViewById<View>(R.id.cet_input))

                if (StringUtil.addHistory((page.view?.findViewById<View>(R.id.cet_input) as ClearEditText).text.toString().trim())) {
                    page.historyList = StringUtil.getHistory()
                }
            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false
    }
}
