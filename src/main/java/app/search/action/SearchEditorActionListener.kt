/*
 * Starts a search from the result screen's input box when the keyboard's search action fires. It
 * hides the keyboard, trims the text, adds it to the search history and calls the activity's
 * search.
 */
package app.search.action

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.StringUtil
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.search.SearchResultActivity
import com.qunidayede.supportlibrary.widget.ClearEditText
import support.util.KeyboardUtils

/**
 * Runs a search when the keyboard's search action is pressed.
 */
class SearchEditorActionListener(
    val activity: SearchResultActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(activity.findViewById<ClearEditText>(R.id.cet_input))
            // Whitespace-only input becomes an empty keyword, which is still added to history and
            // searched.
            val keyword = activity.findViewById<ClearEditText>(R.id.cet_input).text.toString().trim()
            StringUtil.addHistory(keyword)
            activity.search(keyword)
        }
        // Returning false reports the action as not consumed, even for search.
        return false
    }
}
