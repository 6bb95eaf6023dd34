/*
 * Drives the following and fans lists from the user's own page. The test opens TorleRixActivity
 * for user 1001 and taps the fans count, which starts FollowActivity. It then picks the two
 * FollowTabFragment instances by their tab and waits on their adapter data, since both lists load
 * asynchronously from the BackendRule server. Unfollowing in the fans list changes only that row,
 * so the following list has to be reloaded before it shows the change.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.FollowItem
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity
import com.dratatia.median.darkwebjy.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My following and fans lists (seed user 1001 follows 2001 and 3001; 3001 follows 1001). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class FollowActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Casts every row to FollowItem; a row of any other type would throw ClassCastException.
     */
    private fun FollowTabFragment.items() = adapter.data.map { it as FollowItem }

    @Test
    fun myPageOpensTheListsWhoseTogglesFollowAndUnfollow() {
        val page = Robolectric.buildActivity(TorleRixActivity::class.java,
            Intent(MyApp.instance, TorleRixActivity::class.java).putExtra("id", "1001")).setup().get()
        // The fans count reads one fan only once the page has bound its data, so waiting on it
        // ensures the page is ready before the click.
        waitUntil("my page") { page.findViewById<android.widget.TextView>(R.id.fans_posthome).text == "粉丝 1" }
        click(page.findViewById(R.id.fans_posthome))
        // Robolectric records the intent the click starts instead of launching it, so the recorded
        // intent is built into FollowActivity here, keeping its extras.
        val activity = Robolectric.buildActivity(FollowActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val lists = activity.supportFragmentManager.fragments.filterIsInstance<FollowTabFragment>()
        val follow = lists.first { it.tab == FollowTab.Follow }
        val fans = lists.first { it.tab == FollowTab.Fans }
        // Opening from the fans count selects the second page, index 1.
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem)
        waitUntil("both lists") { follow.items().size == 2 && fans.items().size == 1 }
        assertEquals(listOf("2001", "3001"), follow.items().map { it.id })
        // 3001 follows back, so the fan row starts at is_followed "y", the state the toggle
        // undoes.
        assertEquals("y", fans.items()[0].is_followed)
        // Unfollow the fan from the fans list; the following list is a separate request.
        val row = fans.requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        click(row.findViewById<ToggleButton>(R.id.btn_follow))
        // The item changes only after the unfollow request returns, hence the wait.
        waitUntil("the unfollow") { fans.items()[0].is_followed == "n" }
        // Without this reload the following list would still hold 3001.
        follow.reloadData()
        waitUntil("the shorter following list") { follow.items().map { it.id } == listOf("2001") }
    }
}
