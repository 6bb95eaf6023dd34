/*
 * Drives PostDetailActivity under Robolectric against the backend held by BackendRule, and checks
 * what the screen shows and what each action changes. Each test opens a post through open, which
 * sets the static PostDetailActivity.postId, builds the activity and polls until both the detail
 * and the comments LiveData hold that post, so views and adapters are read only after loading. The
 * other helpers read the comment adapter, wait for a comment row to be laid out, or type text and
 * tap send. The server property reaches the same backend, so a test can add coins or change the
 * VIP level partway through.
 */
package com.dratatia.median.darkwebjy.ui.post.topic

import com.dratatia.median.darkwebjy.BackendRule
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.CommentListBean
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.ui.dialog.BuyDialog
import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.darkwebjy.ui.preview.PreviewImageActivity
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity
import com.dratatia.median.darkwebjy.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A post's detail against the stand-in backend (seed user 1001: no coins, not VIP; post 1 free
 * with a comment and its reply, post 3 paid with coins, post 7 for VIP members).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class PostDetailTest {

    @get:Rule
    val backend = BackendRule(withUser = false)

    /**
     * A getter rather than a stored value, so the server is read from the rule on each use, after
     * the rule has run.
     */
    private val server get() = backend.server

    private fun open(id: String): PostDetailActivity {
        // No intent carries the id: the static field is set before the activity is built, and that
        // is how the post to open is chosen.
        PostDetailActivity.postId = id
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java).setup().get()
        // Matching the id keeps the wait from ending while detail still holds a different post,
        // and both LiveData must be set because the tests read views and the comment adapter
        // straight away.
        waitUntil("post $id") { activity.viewModel.detailLiveData.value?.id == id && activity.viewModel.commentsLiveData.value != null }
        return activity
    }

    /**
     * Each item is cast to CommentListBean, so an item of any other type would throw
     * ClassCastException.
     */
    private fun comments(activity: PostDetailActivity) = activity.postCommentListAdapter.data.map { it as CommentListBean }

    private fun commentRow(activity: PostDetailActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_post_comments)
        // RecyclerView creates view holders only when it lays out, so this polls until the row at
        // that adapter position exists.
        waitUntil("comment row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The text is typed in and the send icon tapped whatever the text is, so the activity's own
     * check of blank input is what gets tested.
     */
    private fun send(activity: PostDetailActivity, text: String) {
        activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).setText(text)
        click(activity.findViewById(R.id.iv_comment_post))
    }

    @Test
    fun thePostShowsItsAuthorTextImagesAndCommentsAndAnImageOpensThePreview() {
        val activity = open("1")
        assertEquals("创作者小A", activity.findViewById<TextView>(R.id.tv_postdetail_nickname).text)
        assertEquals("大家好，这是一条示例帖子。", activity.findViewById<TextView>(R.id.tv_content).text)
        // The comment count is read from the header, and the comment list is checked separately
        // below.
        assertEquals("评论（2条）", activity.findViewById<TextView>(R.id.tv_postdetail_comment).text)
        assertEquals(listOf("你好", "欢迎欢迎"), comments(activity).map { it.content })
        // Row 1 is the second comment, and its reply line joins the replier's nickname and the
        // reply text with a full-width colon.
        assertEquals("创作者小A：谢谢", commentRow(activity, 1).findViewById<TextView>(R.id.tv_commentInner).text)
        val images = activity.findViewById<RecyclerView>(R.id.rv_postdetail_files)
        waitUntil("the image") { images.findViewHolderForAdapterPosition(0) != null }
        click(images.findViewHolderForAdapterPosition(0)!!.itemView)
        // nextStartedActivity removes the intent it returns from the queue, so the avatar tap
        // below is read by a second call.
        assertEquals(PreviewImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The preview reads its URLs from a static on PreviewImageActivity, and they are built on
        // the server's root URL, so they follow whatever address the backend runs on.
        assertEquals(listOf(server.rootUrl + "/img/post/1.jpg"), PreviewImageActivity.imageUrls)
        click(activity.findViewById(R.id.iv_posttopic_left_avatar))
        // The avatar opens the author's page with the author's id, 2001, in the "id" extra.
        assertEquals("2001", shadowOf(activity).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun anEmptyCommentIsRefusedACommentAndAReplyAreSentAndACommentIsLiked() {
        val activity = open("2")
        // Two spaces count as empty: a toast (评论失败) shows and no row is added, so post 2 still has
        // its one comment.
        send(activity, "  ")
        waitUntil("the refusal") { latestToast() == "评论失败" }
        assertEquals(1, comments(activity).size)
        send(activity, "同意")
        // A new comment is added at the top of the list, so it is looked for at position 0 and the
        // earlier comment moves to position 1.
        waitUntil("the new comment") { comments(activity).firstOrNull()?.content == "同意" }
        // After a successful send the input is cleared.
        assertEquals("", activity.findViewById<AppCompatEditText>(R.id.tv_input_comment).text.toString())
        // Reply to the first comment: its reply shows under it, and the input sends comments again.
        click(commentRow(activity, 1).findViewById(R.id.tv_post_comment_reply))
        // commentMode decides whether the next send makes a new comment or a reply to the comment
        // that was tapped.
        assertEquals("reply", activity.commentMode)
        send(activity, "谢谢支持")
        waitUntil("the reply") { comments(activity).getOrNull(1)?.replies?.map { it.content } == listOf("谢谢支持") }
        assertEquals("comment", activity.commentMode)
        click(commentRow(activity, 1).findViewById(R.id.itv_postcomment_likes))
        // After one tap the comment shows love "2" and has_love "y", both held as strings.
        waitUntil("the like") { comments(activity).getOrNull(1)?.let { it.love == "2" && it.has_love == "y" } == true }
    }

    @Test
    fun thePostIsLikedAndItsAuthorFollowed() {
        val activity = open("2")
        val like = activity.findViewById<TextView>(R.id.itv_postitem_likes)
        click(like)
        // The count is checked right after the click with no wait, while the detail LiveData is
        // polled because it only changes later.
        assertEquals("6", like.text)
        waitUntil("the liked post") { activity.viewModel.detailLiveData.value?.let { it.love == "6" && it.has_love == "y" } == true }
        val follow = activity.findViewById<TextView>(R.id.itv_postuser_follow)
        assertEquals("关注", follow.text)
        click(follow)
        // The button reads 关注 (follow) and turns to 已关注 (followed) once the request completes.
        waitUntil("the follow") { follow.text == "已关注" }
    }

    @Test
    fun aPaidPostNeedsTheBalanceAndAVipPostOpensTheVipPage() {
        val activity = open("3")
        // Before it is bought, paid post 3 shows only one of its images.
        assertEquals(1, activity.viewModel.detailLiveData.value!!.images.size)
        val buy = activity.findViewById<TextView>(R.id.btn_buy)
        click(buy)
        // The buy button shows a BuyDialog tagged "buy", and its confirm button sends the
        // purchase.
        click((activity.supportFragmentManager.findFragmentByTag("buy") as BuyDialog).dialog!!.findViewById(R.id.btn_confirm))
        // User 1001 has no coins, so the purchase is refused with a toast and has_buy stays "n".
        waitUntil("the refusal") { latestToast() == "金币不足，请先充值" }
        assertEquals("n", activity.viewModel.detailLiveData.value!!.has_buy)
        // Twenty coins are credited on the server, then the same dialog is opened and confirmed
        // again.
        server.creditCoins("1001", 20)
        click(buy)
        click((activity.supportFragmentManager.findFragmentByTag("buy") as BuyDialog).dialog!!.findViewById(R.id.btn_confirm))
        waitUntil("the bought post") { activity.viewModel.detailLiveData.value!!.images.size == 2 }
        // Once the post is bought, the whole ll_buy bar is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_buy).visibility)

        // Calling open again overwrites the static postId for this second activity.
        val vipPost = open("7")
        assertEquals(View.VISIBLE, vipPost.findViewById<View>(R.id.ll_buy).visibility)
        click(vipPost.findViewById(R.id.btn_buy))
        val dialog = vipPost.supportFragmentManager.findFragmentByTag("vip") as PostVipDialog
        // Confirming the VIP dialog buys nothing; it starts BuyActivity, which is looked for once
        // the main looper has run the queued start.
        click(dialog.confirmButton)
        ShadowLooper.idleMainLooper()
        assertEquals(BuyActivity::class.java.name, shadowOf(vipPost).nextStartedActivity.component!!.className)
        // After the user's VIP level is raised on the server, reloadData fetches the post again,
        // and it comes back with both images.
        server.setVip("1001", "1")
        vipPost.reloadData()
        waitUntil("the whole VIP post") { vipPost.viewModel.detailLiveData.value!!.images.size == 2 }
    }
}
