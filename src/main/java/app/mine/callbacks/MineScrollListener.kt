package app.mine.callbacks

import android.view.View

/** Scrolling of the mine tab's page; the page changes nothing while it scrolls. */
object MineScrollListener : View.OnScrollChangeListener {
    /**
     * The body is empty, so scrolling the page changes nothing.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }
}
