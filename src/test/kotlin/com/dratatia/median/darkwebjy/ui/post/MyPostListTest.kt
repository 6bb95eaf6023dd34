/*
 * Checks the published tab of MyPostListActivity. The test picks the MyPostListFragment whose
 * params hold status "1" and waits until its adapter holds only post 5. It deletes that post
 * through the row's delete icon, then asks the server directly, via NetworkClient.requestList, for
 * user 1001's posts. An empty adapter alone would not prove the server removed the post; the
 * request result does.
 */
package com.dratatia.median.darkwebjy.ui.post

import com.dratatia.median.darkwebjy.BackendRule
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.ui.index.post.MyPostListFragment
import com.dratatia.median.darkwebjy.waitUntil
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My posts by review status (seed user 1001 has published post 5). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class MyPostListTest {

    @get:Rule
    val backend = BackendRule(withUser = false)

    private val server get() = backend.server

    @Test
    fun myPublishedPostIsListedAndDeleted() {
        val activity = Robolectric.buildActivity(MyPostListActivity::class.java).setup().get()
        // The tabs are MyPostListFragment instances told apart by their "status" param; "1" marks
        // published posts.
        val published = activity.supportFragmentManager.fragments.filterIsInstance<MyPostListFragment>()
            .first { it.params["status"] == "1" }
        waitUntil("my post") { published.postAdapter().data.map { it.id } == listOf("5") }
        val list = published.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The adapter can hold the post before the RecyclerView has bound a row for it, so the row
        // gets its own wait.
        waitUntil("its row") { list.findViewHolderForAdapterPosition(0) != null }
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_mypost_del))
        waitUntil("the deletion") { published.postAdapter().data.isEmpty() }
        // Null until the callback runs, so an empty list still counts as an answer.
        var left: List<PostListBean>? = null
        NetworkClient.requestList("post/search", PostListBean::class.java, hashMapOf("home_id" to "1001"), { left = it })
        waitUntil("the server's list") { left != null }
        assertEquals(emptyList<String>(), left!!.map { it.id })
    }
}
