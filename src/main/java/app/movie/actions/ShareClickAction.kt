/*
 * Opens the share screen from the fragment's context when the share button is tapped.
 */
package app.movie.actions

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.share.ShareActivity

class ShareClickAction(private val fragment: MovieDescFragment) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        // Throws when the fragment is not attached.
        val context = fragment.requireContext()
        ShareActivity.start(context)
    }
}
