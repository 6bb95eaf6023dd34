/*
 * Turns a tap in the board list into a fresh PostCategoryDetailActivity for that board, passing
 * the tapped item's id and position to its start method.
 */
package app.community.main.base.ui.index.post.block

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.PostCategoryDetailBean
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity

/** Opens the tapped board; the page shows one board at a time. */
class CategoryItemClickListener(private val activity: PostCategoryDetailActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every item of the adapter is a CatInfoBean; any other item type throws
        // here.
        val item = adapter.data[position] as PostCategoryDetailBean.CatInfoBean
        PostCategoryDetailActivity.start(activity, item.id, item.position)
    }
}
