/*
 * Opens the category detail screen for a tapped category item, passing its id and the current
 * search type.
 */
package app.community.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.post.CommunityTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity

class CategoryClickListener(private val fragment: CommunityTabSingleFragment): OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Every adapter item must be a PostHomeResponse.CategoriesBean, or the cast throws.
        // searchType is read from the CommunityTabSingleFragment companion at click time.
        PostCategoryDetailActivity.start(
            fragment.requireContext(),
            (adapter.data[position] as PostHomeResponse.CategoriesBean).id,
            CommunityTabSingleFragment.searchType
        )
    }
}
