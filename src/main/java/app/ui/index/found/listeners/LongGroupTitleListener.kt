package app.ui.index.found.listeners

import android.view.View
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity

/**
 * Opens the module detail screen of a daily pick's video group, by its id and name.
 */
class LongGroupTitleListener(
    val adapter: DayPickStyleAdapter,
    val group: HomeVideoGroupBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Id and name go through unchanged, nulls included; the adapter's context starts the
        // screen.
        ModuleDetailActivity.start(adapter.context, group.id, group.name)
    }
}

/** Short video groups open the same way as long ones. */
typealias ShortGroupTitleListener = LongGroupTitleListener
