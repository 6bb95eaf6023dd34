package com.dratatia.median.darkwebjy.ui.search.child

import android.view.View
import android.widget.ImageView
import common.util.AppUtils
import app.postlist.handlers.FollowClickListener
import app.postlist.handlers.LoveClickListener
import app.postlist.handlers.PostClickListener
import app.postlist.handlers.ShareClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.jyanwangnew.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * A paged list of post cards from [getApiPath] ("post/search" unless overridden), filtered by
 * [params]. A card shows the author, the title (else the text) and the first picture; it opens
 * the post, and its buttons follow the author, like the post and share.
 */
abstract class CommonPostListFragment : BaseCommonPostListFragment() {

    /**
     * This class adds no filters of its own; the request carries only what a subclass puts here.
     */
    override fun createParams(): HashMap<String, String> = HashMap()

    override fun getItemLayoutId(): Int = R.layout.item_posthome_postitem

    override fun convert(holder: BaseViewHolder, item: PostListBean) {
        holder.itemView.setOnClickListener(PostClickListener(this, item))
        AppUtils.imageLoader(this).load(item.user.img ?: "").circleCrop().into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_postdetail_nickname, item.user.nickname ?: "")
        // A null or empty title falls back to the content, and a null content shows as empty text.
        holder.setText(R.id.tv_posthome_content, if (item.title.isNullOrEmpty()) item.content ?: "" else item.title)
        val picture = item.images?.firstOrNull()
        // Only the first picture is shown. A null or empty list hides the image view, so a
        // recycled card never keeps another post's picture.
        holder.setGone(R.id.iv_content_image, picture == null)
        if (picture != null) AppUtils.imageLoader(this).load(picture).into(holder.getView<ImageView>(R.id.iv_content_image))
        // Only "y" reads as followed; any other value, including null, shows the follow button.
        holder.setText(R.id.itv_postuser_follow, if (item.user.is_follow == "y") "已关注" else "关注")
        holder.getView<View>(R.id.itv_postuser_follow).setOnClickListener(FollowClickListener(this, item, holder))
        holder.setText(R.id.itv_postitem_likes, item.love)
        // Likewise, only "y" marks the post as liked.
        holder.getView<View>(R.id.itv_postitem_likes).isSelected = item.has_love == "y"
        holder.getView<View>(R.id.itv_postitem_likes).setOnClickListener(LoveClickListener(item, this))
        holder.getView<View>(R.id.itv_share_community).setOnClickListener(ShareClickListener(this))
    }

    /**
     * A follow changed (posted by the follow buttons while the list is registered): every card
     * of that user shows the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollow(event: EventSubscription) {
        // One author can have several posts in the list, so every card of that user changes, not
        // just the tapped one. The whole list is then redrawn.
        adapter.data.filter { it.user.id == event.userId }.forEach { it.user.is_follow = event.status }
        adapter.notifyDataSetChanged()
    }
}
