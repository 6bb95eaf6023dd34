package com.dratatia.median.darkwebjy.ui.post

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import app.post.callbacks.CommentFailureCallback
import app.post.callbacks.CommentReplyCallback
import app.post.callbacks.CommentSuccessCallback
import app.post.callbacks.PostErrorMessageCallback
import app.post.callbacks.PostErrorToastCallback
import app.post.callbacks.PostFailureCallback
import app.post.callbacks.PostModelSuccessCallback
import app.post.callbacks.TagListCallback
import com.dratatia.median.darkwebjy.bean.CommentListBean
import com.dratatia.median.darkwebjy.bean.PostCommentReplyBean
import com.dratatia.median.darkwebjy.bean.response.PostDetailBean
import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.CommonUtils

/**
 * The state of a post's detail: the post ("post/detail"), its comments ("post/comments") and the
 * results of commenting ("post/doComment"), replying ("post/doReply") and buying.
 */
class PostViewModel : BaseViewModel() {

    val detailLiveData = MutableLiveData<PostDetailBean>()
    val commentsLiveData = MutableLiveData<Any>()
    private val commentReplyLiveData = MutableLiveData<PostCommentReplyBean>()
    private val successLiveData = MutableLiveData<Boolean>()
    private val tagListLiveData = MutableLiveData<MutableList<TagSubBean?>?>()

    override fun onCreate() {
    }

    fun postDetail() = detailLiveData

    fun getCommentReplyLiveData() = commentReplyLiveData

    fun getSuccessLiveData() = successLiveData

    fun getTagListLiveData() = tagListLiveData

    /** The boards a post may go to, into [getTagListLiveData]. */
    fun loadTagList() {
        // A null list reaches TagListCallback as null.
        NetworkClient.requestList("post/categories", TagSubBean::class.java, null, { TagListCallback(this)(it?.toMutableList<TagSubBean?>()) }, PostErrorMessageCallback(this))
    }

    fun loadPostDetail(id: String) {
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        NetworkClient.request("post/detail", PostDetailBean::class.java, CommonUtils.singleMap("id", id), {
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            // The loading state is cleared here only on success; failures go to
            // PostErrorToastCallback.
            it?.let { bean -> detailLiveData.value = bean }
        }, PostErrorToastCallback(this), false)
    }

    fun loadComments(id: String) {
        NetworkClient.requestList("post/comments", CommentListBean::class.java, CommonUtils.singleMap("id", id), {
            // A null list becomes an empty one. The LiveData is typed Any, so observers must cast.
            commentsLiveData.value = it ?: emptyList<CommentListBean>()
        }, PostErrorMessageCallback(this), false)
    }

    fun comment(id: String, content: String, callback: (Boolean) -> Unit) {
        // Loading is shown here, and the callbacks passed below report the outcome through
        // callback.
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        NetworkClient.request(
            "post/doComment", String::class.java, CommonUtils.paramsOf("id", id, "content", content),
            CommentSuccessCallback(callback, this), CommentFailureCallback(callback, this), false
        )
    }

    fun replyComment(commentId: String, content: String, callback: (Boolean) -> Unit) {
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        NetworkClient.request(
            "post/doReply", PostCommentReplyBean::class.java, CommonUtils.paramsOf("comment_id", commentId, "content", content),
            { CommentReplyCallback(this)(it ?: PostCommentReplyBean()) }, PostFailureCallback(callback, this)
        )
    }

    fun commentLove(id: String, callback: (Boolean) -> Unit) {
        // A comment like sets no loading state, unlike commenting and replying.
        NetworkClient.request(
            "post/doCommentLove", String::class.java, CommonUtils.singleMap("id", id),
            PostModelSuccessCallback(this, callback), PostFailureCallback(callback, this)
        )
    }
}
