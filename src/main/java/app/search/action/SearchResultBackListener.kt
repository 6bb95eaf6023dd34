package app.search.action

import android.view.View
import com.dratatia.median.darkwebjy.ui.search.SearchResultActivity
import support.util.KeyboardUtils

/**
 * Back button of the search result screen.
 */
class SearchResultBackListener(
    private val activity: SearchResultActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Hides the keyboard of the clicked view before the back navigation; view may be null.
        KeyboardUtils.hideKeyboard(view)
        activity.onBackPressed()
    }
}
