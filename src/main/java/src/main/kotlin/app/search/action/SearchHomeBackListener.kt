package app.search.action

import android.view.View
import com.dratatia.median.darkwebjy.ui.search.SearchHomeActivity
import g.h.a.a.p1.e_2

/**
 * Back button of the search home screen.
 */
class SearchHomeBackListener(
    private val activity: SearchHomeActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // e_2.z runs on the clicked view before the back navigation; view may be null.
        e_2.z(view)
        activity.onBackPressed()
    }
}
