/*
 * Reads the height of the bottom video container from the fragment's view when run.
 */
package app.movie.actions

import android.widget.RelativeLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment

class MovieDescScrollRunnable(
    private val fragment: MovieDescFragment
) : Runnable {
    override fun run() {
        // The fragment's view and this container must both exist, otherwise the !! throws.
        fragment.view?.findViewById<RelativeLayout>(R.id.rl_videoBottomParent)!!.height
    }
}
