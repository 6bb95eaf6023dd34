/*
 * Action that opens the module detail screen for a group, passing its id and name. The clicked
 * layout itself is not used.
 */
package app.mine.child.callback

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity

class OpenGroupModuleAction(
    private val fragment: ChildGroupFragment,
    private val bean: HomeVideoGroupBean
) : (LinearLayout) -> Unit {
    override fun invoke(v: LinearLayout) {
        ModuleDetailActivity.start(fragment.requireContext(), bean.id, bean.name)
    }
}
