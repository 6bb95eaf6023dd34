package app.search.action

import android.view.View
import com.dratatia.median.darkwebjy.ui.search.SearchHomeActivity
import support.util.KeyboardUtils

/**
 * Back button of the search home screen.
 */
class SearchHomeBackListener(
    private val activity: SearchHomeActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Hides the keyboard of the clicked view before the back navigation; view may be null.
        KeyboardUtils.hideKeyboard(view)
        activity.onBackPressed()
    }
}
