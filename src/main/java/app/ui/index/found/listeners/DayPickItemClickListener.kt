package app.ui.index.found.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A single stateless instance, shared because it holds nothing.
 */
object DayPickItemClickListener : g.d.a.a.a.h.c {

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on day pick items do nothing.
    }
}
