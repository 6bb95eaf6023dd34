/*
 * Opens the post detail screen for this row's post id when the row is tapped. requireContext
 * throws if the fragment is no longer attached at that moment.
 */
package app.postlist.handlers

import android.view.View
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment

/**
 * 点击帖子后打开帖子详情的类。
 * @param fragment 父片段实例。
 * @param item 当前帖子数据 PostListBean。
 */
class PostClickListener(private val fragment: CommonPostListFragment, private val item: PostListBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        PostDetailActivity.start(fragment.requireContext(), item.id)
    }
}
