/*
 * Opens the module post block screen when the module header is clicked. The block name and id come
 * from the view model's current home data.
 */
package app.community.listeners

import android.widget.LinearLayout
import com.dratatia.median.darkwebjy.ui.index.post.CommunityTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import com.dratatia.median.darkwebjy.ui.index.post.block.ModulePostBlockActivity

class ModuleBlockOpener(
    private val fragment: CommunityTabSingleFragment,
    private val viewModel: PostHomeViewModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The clicked view is not used. homeLiveData must already hold a value, or the !! below
        // throws.
        value as LinearLayout?
        ModulePostBlockActivity.start(
            fragment.requireContext(),
            viewModel.homeLiveData.value!!.block_name,
            viewModel.homeLiveData.value!!.block_id,
            CommunityTabSingleFragment.searchType
        )

    }
}
