package app.movie.actions

import android.view.MotionEvent
import android.view.View

/**
 * Lets every touch reach the line dropdown; a tap outside closes it as the popup is focusable.
 */
object SpinnerTouchInterceptor : View.OnTouchListener {
    /**
     * Returning false leaves the touch unconsumed, so the view's own handling still runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
