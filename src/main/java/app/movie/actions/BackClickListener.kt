/*
 * Sends a click on any view it is attached to into the activity's back-press handling.
 */
package app.movie.actions

import android.view.View
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

class BackClickListener(private val activity: MovieDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
