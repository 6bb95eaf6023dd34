/*
 * Opens the module detail screen for one video group when its layout is clicked, passing the
 * group's id and name.
 */
package app.search.action

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment

/**
 * Opens the module detail screen for a video group.
 */
class ModuleOpenClickLambda(
    private val fragment: SearchResultGroupFragment,
    private val bean: HomeVideoGroupBean
) : (LinearLayout) -> Unit {

    override fun invoke(view: LinearLayout) {
        // requireContext throws if the fragment is detached when the click arrives.
        ModuleDetailActivity.start(fragment.requireContext(), bean.id, bean.name)
    }
}
