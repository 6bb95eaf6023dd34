package app.ui.index.found.listeners

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity

/**
 * Does the same as the title click, so the header and the title lead to the same screen.
 */
class GroupHeaderClickLambda(
    val fragment: GroupListFragment,
    val bean: HomeVideoGroupBean
) : Function1<LinearLayout, Unit> {
    override fun invoke(it: LinearLayout) {
        ModuleDetailActivity.start(
            fragment.requireContext(),
            bean.id,
            bean.name
        )
    }
}
