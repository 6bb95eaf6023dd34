/*
 * Covers writing posts: picking boards in SelectTagsActivity, picking tags in TagsDialog, and
 * publishing text, image and video posts from PostInputActivity. open() starts the input screen
 * for a media_type; publish() types a title and fires the right-hand toolbar action; myPosts()
 * reads one review status back from the server. Boards are handed in through TagSelectionCallback,
 * so the publish tests bypass the picker. Each refusal is read from the latest toast, and the
 * tests show the title checked before the board, and the board before the media.
 */
package com.dratatia.median.darkwebjy.ui.post

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import android.widget.EditText
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.waitUntil
import app.network.NetworkClient
import app.post.callbacks.TagSelectionCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Writing posts against the stand-in backend (4 boards, 9 tags; user 1001). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class PostInputTest {

    @get:Rule
    val backend = BackendRule()

    private val server get() = backend.server

    private fun open(type: String): PostInputActivity {
        val intent = Intent(MyApp.instance, PostInputActivity::class.java).putExtra("media_type", type)
        return Robolectric.buildActivity(PostInputActivity::class.java, intent).setup().get()
    }

    /**
     * A bare board with only id and name set, enough for the publish checks.
     */
    private fun board(id: String) = TagSubBean().apply { this.id = id; name = "板块$id" }

    private fun publish(activity: PostInputActivity, title: String) {
        activity.findViewById<EditText>(R.id.ed_postopic_title).setText(title)
        // onRightClick is the publish action; idling the main looper lets a toast appear or an
        // upload start before the test checks.
        activity.onRightClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the user's posts with one review status straight from the server, blocking until the
     * callback has filled the list.
     */
    private fun myPosts(status: String): List<PostListBean> {
        var list: List<PostListBean>? = null
        NetworkClient.requestList("post/myPosts", PostListBean::class.java, hashMapOf("status" to status), { list = it })
        waitUntil("my posts") { list != null }
        return list!!
    }

    @Test
    fun atMostThreeBoardsAndEightTagsArePickedAndSearched() {
        // selectedTags and onTagsSelected are static on SelectTagsActivity, so they are reset
        // before the screen is built; otherwise an earlier value could leak into this test.
        SelectTagsActivity.selectedTags = null
        var boards: List<TagSubBean>? = null
        SelectTagsActivity.onTagsSelected = { boards = it }
        val select = Robolectric.buildActivity(SelectTagsActivity::class.java).setup().get()
        waitUntil("the boards") { select.fragment.getAllTags()?.size == 4 }
        val rows = select.fragment.requireView() as androidx.recyclerview.widget.RecyclerView
        (0..3).forEach { row ->
            waitUntil("board row $row") { rows.findViewHolderForAdapterPosition(row) != null }
            // Four boards are clicked; the fourth is refused with a toast, leaving boards 1 to 3
            // selected.
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        assertEquals("最多选择3个板块", latestToast())
        assertEquals(listOf("1", "2", "3"), select.fragment.getSelectedTags().map { it.id })
        select.findViewById<EditText>(R.id.cet_input_searchtag).setText("影片")
        // filterTags applies the typed query; only one board name matches it.
        select.filterTags()
        assertEquals(listOf("影片讨论"), select.fragment.getAdapter().data.map { it.name })
        // The right action passes the three selected boards to onTagsSelected.
        select.onRightClick()
        assertEquals(3, boards!!.size)

        val activity = open("text")
        // The input screen loads its nine tags itself before the dialog can list them.
        waitUntil("the tags") { activity.allTags?.size == 9 }
        click(activity.findViewById(R.id.tv_tab_title))
        val dialog = activity.supportFragmentManager.findFragmentByTag("tags") as TagsDialog
        // All nine tags are toggled in order through TagsDialogToggleClick; the ninth hits the cap
        // of eight and is refused with a toast.
        dialog.allTags!!.indices.forEach { app.dialog.callbacks.TagsDialogToggleClick(dialog).onItemClick(dialog.adapter, rows, it) }
        assertEquals("最多选择8个标签", latestToast())
        assertEquals(8, dialog.selection.data.size)
        dialog.dialog!!.findViewById<EditText>(R.id.cet_input_searchtag).setText("k")
        // Typing filters the dialog's adapter to the matching names while the eight selected tags
        // stay.
        assertEquals(listOf("科幻", "恐怖"), dialog.adapter.data.map { it.name })
        click(dialog.dialog!!.findViewById(R.id.iv_doSearch))
        // After the search button the activity holds all eight picked tags.
        assertEquals(8, activity.pickedTags.size)
    }

    @Test
    fun aTextOrImagePostNeedsATitleItsMediaAndABoardThenWaitsForReview() {
        val text = open("text")
        // An empty title is refused before any board check runs.
        publish(text, "")
        assertEquals("请输入标题", latestToast())
        publish(text, "我的第一帖")
        assertEquals("请选择版块", latestToast())
        // TagSelectionCallback is invoked like a function with the chosen boards.
        TagSelectionCallback(text)(arrayListOf(board("2")))
        publish(text, "我的第一帖")
        waitUntil("the published post") { latestToast() == "发布成功" }
        // A published text post opens MyPostListActivity at tab index 1.
        assertEquals(MyPostListActivity::class.java.name, shadowOf(text).nextStartedActivity.component!!.className)
        assertEquals(1, MyPostListActivity.myPostListIndex)

        val image = open("image")
        TagSelectionCallback(image)(arrayListOf(board("1")))
        publish(image, "晒图")
        // The image post has a title and a board but no picture, so the picture check is the one
        // that fails.
        assertEquals("请选择图片", latestToast())
        val picture = File.createTempFile("post", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // onMediaPicked takes file paths; a three-byte file is enough because only the upload is
        // checked.
        image.onMediaPicked(listOf(picture.path))
        publish(image, "晒图")
        // A successful image post finishes the screen, so the test waits on isFinishing.
        waitUntil("the image post") { image.isFinishing }
        // Status "0" is pending review; both posts sit there, the newer first.
        val pending = myPosts("0")
        assertEquals(listOf("晒图", "我的第一帖"), pending.map { it.title })
        // The picture was uploaded, so the post keeps the server's upload URL, not the local path.
        assertEquals(true, pending[0].images.single().startsWith(server.rootUrl + "/upload/"))
    }

    @Test
    fun aPaidVideoUploadsWithItsProgressAndIsAddedWithItsPrice() {
        val activity = open("video")
        TagSelectionCallback(activity)(arrayListOf(board("2")))
        // Spaces around the price are dropped.
        activity.findViewById<EditText>(R.id.ed_post_money).setText(" 30 ")
        // A 200,000-byte temp file is picked as the video.
        activity.onMediaPicked(listOf(File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(200_000)) }.path))
        publish(activity, "我的视频")
        waitUntil("the added video") { activity.isFinishing }
        // The upload dialog's bar stands at 100 once the upload has completed.
        assertEquals(100, activity.uploadDialog!!.progressBar!!.progress)
        // The price is stored as the Int 30, so the spaces in " 30 " were trimmed before parsing.
        assertEquals(30, activity.mParams["money"])
        // m3u8_url holds the uploaded video's URL on the server.
        assertEquals(true, (activity.mParams["m3u8_url"] as String).startsWith(server.rootUrl + "/upload/"))
    }
}
