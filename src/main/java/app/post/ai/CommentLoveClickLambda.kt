package app.post.ai

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.CommentListBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * 某条评论点赞回调
 */
class CommentLoveClickLambda(
    private val bean: CommentListBean,
    private val adapter: BaseQuickAdapter<*, *>,
    private val holder: BaseViewHolder,
    private val activity: PostDetailActivity,
) : (ImageTextView) -> Unit {
    override fun invoke(it: ImageTextView) {
        if (bean.has_love == "y") {
            bean.love = (bean.love.toInt() - 1).toString()
            bean.has_love = "n"
        } else {
            bean.love = (bean.love.toInt() + 1).toString()
            bean.has_love = "y"
        }
        adapter.notifyItemChanged(holder.position)
        activity.viewModel.commentLove(bean.id, PostDetailRefreshCallback(activity))
    }
}
