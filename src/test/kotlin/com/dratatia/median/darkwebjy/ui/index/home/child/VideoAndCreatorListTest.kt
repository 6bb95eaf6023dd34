/*
 * Drives VideoListActivity and CreatorListActivity under Robolectric against the backend that
 * BackendRule starts, created here with withUser = false. The first test loads the long-video list
 * for tag 2. It then clicks the short canvas button and expects the activity's first fragment to
 * have become a short-video list. The second test finds creator 2002's row, taps its add button
 * and waits until that creator's bean reports a follow. Data arrives asynchronously, so every
 * check that depends on the backend polls through waitUntil.
 */
package com.dratatia.median.darkwebjy.ui.index.home.child

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.index.show.ShortListFragment
import com.dratatia.median.darkwebjy.ui.search.TagLongFragment
import com.dratatia.median.darkwebjy.waitUntil
import com.dratatia.median.jyanwangnew.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video list by canvas and the creator list against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class VideoAndCreatorListTest {

    @get:Rule
    val backend = BackendRule(withUser = false)

    @Test
    fun theCanvasButtonsSwitchTheListBetweenLongAndShortVideos() {
        // The params extra is a HashMap, which is Serializable, so tag_id 2 can travel inside the
        // intent.
        val intent = Intent(MyApp.instance, VideoListActivity::class.java).putExtra("params", hashMapOf("tag_id" to "2"))
        val activity = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        // fragments()[0] is read again after the switch, because the short list is expected to
        // take this same slot.
        val long = activity.fragments()[0] as TagLongFragment
        // The wait needs the fragment attached and its adapter holding at least one item before
        // the ids are compared.
        waitUntil("the long videos") { long.isAdded && long.adapter.data.isNotEmpty() }
        assertEquals(listOf("3"), long.adapter.data.map { it.id })
        activity.findViewById<View>(R.id.rad_canvas_short).performClick()
        val short = activity.fragments()[0] as ShortListFragment
        waitUntil("the short videos") { short.isAdded && short.adapter.data.isNotEmpty() }
        // The ids are compared as sets, so the order of videos 6 and 8 doesn't matter.
        assertEquals(setOf("6", "8"), short.adapter.data.map { it.id }.toSet())
    }

    @Test
    fun aCreatorIsFollowedFromTheList() {
        val activity = Robolectric.buildActivity(CreatorListActivity::class.java).setup().get()
        // The wait must come first: on a list that hasn't loaded, indexOfFirst would give -1.
        waitUntil("the creators") { activity.creatorAdapter.data.isNotEmpty() }
        // The seed user follows 2001 but not 2002.
        val position = activity.creatorAdapter.data.indexOfFirst { it.creator_id == "2002" }
        // The data can be present before the row is laid out, so the test waits for the holder
        // separately.
        waitUntil("the rows") { activity.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(position) != null }
        val row = activity.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(position)!!
        row.itemView.findViewById<View>(R.id.iv_add).performClick()
        // The bean is looked up again on each poll, so an item replaced after the follow is still
        // seen.
        waitUntil("the follow") { activity.creatorAdapter.data.first { it.creator_id == "2002" }.hadFollow() }
    }
}
