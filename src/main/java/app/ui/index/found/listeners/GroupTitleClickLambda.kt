/*
 * Opens the module detail screen for a whole video group when its title row is tapped, passing the
 * group's id and name unchanged, without the empty-string fallback used elsewhere.
 */
package app.ui.index.found.listeners

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity

class GroupTitleClickLambda(
    val fragment: GroupListFragment,
    val bean: HomeVideoGroupBean
) : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        ModuleDetailActivity.start(
            fragment.requireContext(),
            bean.id,
            bean.name
        )
    }
}
