/*
 * BaseCommonPostListFragment loads the list from [getApiPath] with the params from [createParams];
 * this class only chooses the endpoint, the status, the row layout, the empty text and how a row
 * is bound. Tapping a row opens that post's detail page. Deleting shows the loading view and posts
 * the id; on success PostDeleteSuccess, wrapped in DeleteSuccessCallback, is given the fragment
 * and the item, and on failure only the loading view is hidden.
 */
package com.dratatia.median.darkwebjy.ui.index.post

import android.os.Bundle
import android.view.View
import app.common.ext.click
import app.community.listeners.DeleteFailureCallback
import app.community.listeners.DeleteSuccessCallback
import app.community.listeners.PostDeleteSuccess
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.darkwebjy.ui.search.child.BaseCommonPostListFragment
import common.util.CommonUtils

/** My posts of one review status ("post/myPosts"); each opens the post, and "删除" deletes it. */
class MyPostListFragment : BaseCommonPostListFragment() {

    override fun createParams(): HashMap<String, String> =
        hashMapOf("status" to (arguments?.getString("status") ?: "1"))

    override fun getApiPath() = "post/myPosts"

    override fun getItemLayoutId(): Int = R.layout.item_mypost

    override fun getEmptyText(): String = "还没有帖子"

    fun postAdapter() = adapter

    override fun convert(holder: BaseViewHolder, item: PostListBean) {
        // Shows the title when it is non-empty, otherwise the content, and otherwise an empty
        // line.
        holder.setText(R.id.tv_posthome_content, if (item.title.isNullOrEmpty()) item.content ?: "" else item.title)
        holder.setText(R.id.tv_mypost_time, item.created_at)
        // Both click listeners are replaced on every bind, so a recycled row acts on the post it
        // currently shows.
        holder.itemView.setOnClickListener { PostDetailActivity.start(requireContext(), item.id) }
        holder.getView<View>(R.id.iv_mypost_del).click {
            showLoading()
            NetworkClient.request(
                "post/doDelete", String::class.java, CommonUtils.singleMap("id", item.id),
                DeleteSuccessCallback(PostDeleteSuccess(this, item)), DeleteFailureCallback { hideLoading() }, false
            )
        }
    }

    companion object {
        fun newInstance(status: String) = MyPostListFragment().apply {
            arguments = Bundle().apply { putString("status", status) }
        }
    }
}
