/*
 * Opens TorleRixActivity for creator 2001, passed in the "id" extra, and checks the profile
 * header, the video and post fragments, and the follow button against the backend that BackendRule
 * runs.
 */
package com.dratatia.median.darkwebjy.ui.post.user

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import android.widget.TextView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.waitUntil
import com.dratatia.median.jyanwangnew.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A user's home page against the stand-in backend (seed user 1001 follows creator 2001). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class TorleRixTest {

    @get:Rule
    val backend = BackendRule(withUser = false)

    @Test
    fun theUserPageShowsTheProfileItsVideosAndPostsAndFollows() {
        val intent = Intent(MyApp.instance, TorleRixActivity::class.java).putExtra("id", "2001")
        val activity = Robolectric.buildActivity(TorleRixActivity::class.java, intent).setup().get()
        // The nickname is filled in after loading, so the test polls for it before reading any
        // other view.
        waitUntil("the profile") { activity.findViewById<TextView>(R.id.tv_nickname_posthome).text == "创作者小A" }
        assertEquals("视频 4", activity.findViewById<TextView>(R.id.total_post_video).text)
        // The header count "视频 4" and the four rows in the video fragment match; the posts are
        // only checked to all belong to 2001.
        waitUntil("the videos") { activity.mPostHomeVideoFragment.adapter.data.size == 4 }
        waitUntil("the posts") { activity.mPostHomeBottomFragment.adapter.data.isNotEmpty() }
        assertEquals(setOf("2001"), activity.mPostHomeBottomFragment.adapter.data.map { it.user.id }.toSet())
        val follow = activity.findViewById<TextView>(R.id.tv_follow_posthome)
        // Seed user 1001 already follows 2001, so the button starts as 已关注 and one tap unfollows.
        assertEquals("已关注", follow.text)
        click(follow)
        waitUntil("the unfollow") { follow.text == "关注" }
    }
}
