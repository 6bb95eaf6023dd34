package app.search.action

import android.view.View
import com.dratatia.median.darkwebjy.ui.search.SearchResultActivity
import g.h.a.a.p1.e_2

/**
 * Back button of the search result screen.
 */
class SearchResultBackListener(
    private val activity: SearchResultActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // e_2.z runs on the clicked view before the back navigation; view may be null.
        e_2.z(view)
        activity.onBackPressed()
    }
}
