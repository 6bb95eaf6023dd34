package com.dratatia.median.darkwebjy.ui.post.topic

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.post.ai.CommentLoveClickLambda
import app.post.ai.CommentRefreshCallback
import app.post.ai.CommentReplyCallback
import app.post.ai.FollowUserClickLambda
import app.post.ai.PostCommentFocusLambda
import app.post.ai.PostCommentsObserver
import app.post.ai.PostDetailAvatarLambda
import app.post.ai.PostDetailImageViewCallback
import app.post.ai.PostLikeToggleLambda
import app.post.ai.PostPurchaseLambda
import app.post.ai.ReplyCommentInputLambda
import app.util.JsonMapParser
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.CommentListBean
import com.dratatia.median.darkwebjy.bean.response.PostDetailBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.dialog.BuyDialog
import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity
import com.dratatia.median.darkwebjy.ui.preview.PreviewImageActivity
import com.dratatia.median.darkwebjy.ui.preview.PreviewVideoActivity
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.google.android.material.imageview.ShapeableImageView

/**
 * A post's detail ("post/detail" of [postId]): author, text, images, video, likes and comments.
 * A paid post shows its first image until bought ("money": coins, "vip": the VIP page).
 */
class PostDetailActivity : MyThemeActivity<PostViewModel>() {

    val viewModel: PostViewModel by viewModels()

    fun viewModel(): PostViewModel = viewModel

    /** "comment" sends a comment on the post, "reply" a reply to [replyCommentId]. */
    var commentMode = "comment"
    var replyCommentId = ""

    /** The image tapped last, where the preview opens. */
    private var selectedImage = 0

    val postCommentListAdapter = object : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_post_comment) {
        override fun convert(holder: BaseViewHolder, item: Any?) {
            val bean = item as CommentListBean
            val adapter = this
            Glide.with(context).load(bean.img ?: "").circleCrop().into(holder.getView(R.id.iv_post_comment_userheder))
            holder.setText(R.id.tv_postdetail_comment_username, bean.nickname)
            holder.setText(R.id.tv_post_comment_content, bean.content)
            holder.setText(R.id.tv_post_comment_time, bean.created_at)
            holder.setText(R.id.tv_commentInner, bean.replies.orEmpty().joinToString("\n") { it.nickname + "：" + it.content })
            holder.setGone(R.id.tv_commentInner, bean.replies.isNullOrEmpty())
            holder.getView<ImageTextView>(R.id.itv_postcomment_likes).apply {
                text = bean.love
                isSelected = bean.has_love == "y"
                click(block = CommentLoveClickLambda(bean, adapter, holder, this@PostDetailActivity))
            }
            holder.getView<TextView>(R.id.tv_post_comment_reply).click(block = ReplyCommentInputLambda(this@PostDetailActivity, bean))
        }
    }

    private val imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_postdetail_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val image = holder.getView<ImageView>(R.id.iv_content_image)
            Glide.with(context).load(item).into(image)
            image.click {
                selectedImage = holder.adapterPosition
                PostDetailImageViewCallback(this@PostDetailActivity)(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_post_detail

    override fun getTopBarTitle(): String = "帖子详情"

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_postdetail_files).apply {
            layoutManager = GridLayoutManager(this@PostDetailActivity, 3)
            adapter = imageAdapter
        }
        findViewById<ShapeableImageView>(R.id.iv_posttopic_left_avatar).click(block = PostDetailAvatarLambda(this))
        findViewById<TextView>(R.id.itv_postuser_follow).click(block = FollowUserClickLambda(viewModel, this))
        findViewById<ImageTextView>(R.id.itv_postitem_likes).click(block = PostLikeToggleLambda(viewModel, this))
        findViewById<TextView>(R.id.tv_postdetail_comment).click(block = PostCommentFocusLambda(this))
        findViewById<TextView>(R.id.iv_comment_post).click { sendComment() }
    }

    override fun initData() {
        viewModel.loadingState.observe(this) { if (it.progress) showLoading(it.msg ?: "", it.cancelable) else hideLoading() }
        viewModel.detailLiveData.observe(this) { bindPost(this, it) }
        viewModel.commentsLiveData.observe(this, PostCommentsObserver(this))
        viewModel.getCommentReplyLiveData().observe(this) {
            CommentReplyCallback(this)(true)
            viewModel.loadComments(postId)
        }
        refreshData()
    }

    private fun sendComment() {
        val content = findViewById<AppCompatEditText>(R.id.tv_input_comment).text?.toString()?.trim().orEmpty()
        if (commentMode == "reply") {
            viewModel.replyComment(replyCommentId, content, CommentReplyCallback(this))
        } else {
            viewModel.comment(postId, content, CommentRefreshCallback(this, viewModel))
        }
    }

    fun reloadData() = viewModel.loadPostDetail(postId)

    fun refreshData() {
        reloadData()
        viewModel.loadComments(postId)
    }

    fun onFollowed() = reloadData()

    fun openUserPage(bean: PostDetailBean) = TorleRixActivity.start(this, bean.user?.id)

    fun onImageClick(bean: PostDetailBean) {
        PreviewImageActivity.index = selectedImage
        PreviewImageActivity.imageUrls = bean.images.orEmpty().toMutableList()
        startActivity(Intent(this, PreviewImageActivity::class.java))
    }

    private fun buy(bean: PostDetailBean) {
        if (bean.pay_type == "money") {
            BuyDialog("${bean.money}金币购买《${bean.title}》", PostPurchaseLambda(bean, this)).show(supportFragmentManager, "buy")
        } else {
            PostVipDialog().show(supportFragmentManager, "vip")
        }
    }

    companion object {
        /** The post the screen shows. */
        var postId: String = ""

        /** The author of the comment being answered. */
        var replyNickname: String = ""

        fun start(context: Context, id: String) {
            postId = id
            context.startActivity(Intent(context, PostDetailActivity::class.java))
        }

        fun bindPost(activity: PostDetailActivity, post: PostDetailBean) = with(activity) {
            Glide.with(this).load(post.user?.img ?: "").circleCrop().into(findViewById<ImageView>(R.id.iv_posttopic_left_avatar))
            findViewById<TextView>(R.id.tv_postdetail_nickname).text = post.user?.nickname
            findViewById<TextView>(R.id.tv_post_created_at).text = post.created_at
            findViewById<TextView>(R.id.itv_postuser_follow).text = if (post.user?.is_follow == "y") "已关注" else "关注"
            findViewById<TextView>(R.id.tv_community_title).text = post.title
            findViewById<TextView>(R.id.tv_content).text = post.content
            imageAdapter.setList(post.images.orEmpty())
            findViewById<View>(R.id.ll_postvideo).apply {
                visibility = if (post.video_url.isNullOrEmpty()) View.GONE else View.VISIBLE
                click { PreviewVideoActivity.start(this@with, post.video_url) }
            }
            findViewById<View>(R.id.ll_buy).visibility = if (post.has_buy == "n") View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_buy_price).text =
                if (post.pay_type == "money") "${post.money}金币解锁全部内容" else "开通VIP查看全部内容"
            findViewById<TextView>(R.id.btn_buy).click { buy(post) }
            findViewById<ImageTextView>(R.id.itv_postitem_likes).apply {
                text = JsonMapParser.formatCount(post.love) ?: "点赞"
                isSelected = post.has_love == "y"
            }
        }
    }
}
