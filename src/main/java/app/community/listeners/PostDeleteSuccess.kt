/*
 * After a post is deleted, hides loading and removes that post from the fragment's post list.
 */
package app.community.listeners

import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.index.post.MyPostListFragment

class PostDeleteSuccess(
    private val fragment: MyPostListFragment,
    private val bean: PostListBean
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        value as Boolean
        fragment.hideLoading()
        // Removing from data directly does not notify the adapter, so the full refresh on the next
        // line is needed.
        fragment.postAdapter().data.remove(bean)
        fragment.postAdapter().notifyDataSetChanged() // 立即更新UI
    }
}
