/*
 * Opens the board detail screen for a tapped board item, passing the board's id and the fragment
 * class's search type key.
 */
package app.ui.index.darkplay.lambdas

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity

/** Opens the detail page of the tapped board. */
class CategoriesClickLambda(private val fragment: DarkTabSingleFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item must be a CategoriesBean, or the cast throws. The search type is read
        // from the companion, the same for every fragment instance, and the fragment only supplies
        // the context.
        PostCategoryDetailActivity.start(
            fragment.requireContext(),
            (adapter.data[position] as PostHomeResponse.CategoriesBean).id,
            DarkTabSingleFragment.searchTypeKey
        )
    }
}
