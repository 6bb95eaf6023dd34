/*
 * Closes the fragment's popup window if it is still showing.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment

class SpinnerDismissRunnable(
    private val fragment: MovieDescFragment
) : Runnable {
    override fun run() {
        // popupWindow must already be set, which SpinnerShowAction does before it posts this
        // runnable.
        if (fragment.popupWindow!!.isShowing) {
            fragment.popupWindow!!.dismiss()
        }
    }
}
