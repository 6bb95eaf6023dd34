/*
 * Checks the creator-centre screens for the user that the class comment describes. One test adds a
 * 5-coin video through NetworkClient. It then finds that video in MyVideosActivity's editable
 * list, on the pending page of its works pager and in UploadListActivity, and finally deletes it
 * from the pending row. The other test checks that CreaterApplyActivity hides its creator entries
 * and that its creator_list entry starts CreatorListActivity. It then expects one application to
 * be accepted and a second one, sent directly, to be refused, and reads the single income record
 * from IncomeLogActivity.
 */
package com.dratatia.median.darkwebjy.ui.index.medialib

import com.dratatia.median.darkwebjy.BackendRule
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.IncomeLogBean
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.ui.index.home.child.CreaterApplyActivity
import com.dratatia.median.darkwebjy.ui.index.home.child.CreatorListActivity
import com.dratatia.median.darkwebjy.ui.index.medialib.child.IncomeLogActivity
import com.dratatia.median.darkwebjy.ui.index.medialib.child.UploadListActivity
import com.dratatia.median.darkwebjy.ui.index.medialib.child.UploadVideosFragment
import com.dratatia.median.darkwebjy.ui.index.medialib.child.WorksListFragment
import com.dratatia.median.darkwebjy.ui.mine.MyVideosActivity
import com.dratatia.median.darkwebjy.ui.mine.RemoveMyVideosListFragment
import com.dratatia.median.darkwebjy.waitUntil
import com.dratatia.median.darkwebjy.core.BaseListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The creator centre, works, upload list and income log (user 1001 is no creator and has one income record). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class CreatorCentreTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Read through the rule on each use, so it gives the server of the running test.
     */
    private val server get() = backend.server

    /**
     * Posts movie/add and blocks until its success callback runs. The money value 5 is the price
     * the pending row shows later. The m3u8 URL points at the backend's own upload path.
     */
    private fun addVideo(name: String) {
        // Only the success callback sets this flag, so a failed request leaves the wait below
        // unsatisfied.
        var added = false
        NetworkClient.request("movie/add", String::class.java,
            hashMapOf("name" to name, "m3u8_url" to server.rootUrl + "/upload/x.m3u8", "money" to "5"), { added = true })
        waitUntil("the video $name") { added }
    }

    @Test
    fun myPendingWorkIsListedInWorksAndUploadsAndDeleted() {
        // The video is added before the activity opens, so the lists include it on their first
        // load.
        addVideo("新作品")
        val activity = Robolectric.buildActivity(MyVideosActivity::class.java).setup().get()
        // The editable list of every upload shows its delete buttons in edit mode only.
        val editable = activity.supportFragmentManager.fragments.filterIsInstance<RemoveMyVideosListFragment>().single()
        val rows = editable.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the editable row") { rows.findViewHolderForAdapterPosition(0) != null }
        // Outside edit mode, the row's delete button is GONE.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_mypost_del).visibility)
        // Calling onRightClick switches the activity into edit mode. The wait below detects this
        // by the delete button turning VISIBLE.
        activity.onRightClick()
        // The safe calls keep the poll false while the row is missing or being rebound.
        waitUntil("edit mode") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_mypost_del)?.visibility == View.VISIBLE }

        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem = 2
        // Idling the main looper lets the pager create page 2 before the fragment manager is
        // searched.
        ShadowLooper.idleMainLooper()
        // Several WorksListFragment pages exist, told apart by their status argument; the pending
        // page has status 0.
        val pending = activity.supportFragmentManager.fragments.filterIsInstance<WorksListFragment>()
            .first { it.arguments?.getString("status") == "0" }
        // The names must equal exactly one entry: the new work.
        waitUntil("the pending work") { pending.view != null && pending.worksAdapter().data.map { it.name } == listOf("新作品") }
        val list = pending.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("its row") { list.findViewHolderForAdapterPosition(0) != null }
        // The row joins the name with the money value 5 from addVideo, shown as a coin price.
        assertEquals("新作品（5金币）", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_posthome_content).text)

        val uploads = Robolectric.buildActivity(UploadListActivity::class.java).setup().get()
        val all = uploads.supportFragmentManager.findFragmentById(R.id.frag_content) as UploadVideosFragment
        // The upload list's only item has status 0, the same pending state.
        waitUntil("the upload list") { all.worksAdapter().data.map { it.status } == listOf("0") }

        // The delete uses the pending page's row found above, not the upload list.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_mypost_del))
        // The test waits for both the empty list and the success toast.
        waitUntil("the deletion") { pending.worksAdapter().data.isEmpty() && latestToast() == "删除成功" }
    }

    @Test
    fun theCentreListsCreatorsAnyoneAppliesOnceAndTheIncomeLogShows() {
        val centre = Robolectric.buildActivity(CreaterApplyActivity::class.java).setup().get()
        // creator_entries stays GONE for a user who is not a creator.
        assertEquals(View.GONE, centre.findViewById<View>(R.id.creator_entries).visibility)
        click(centre.findViewById(R.id.creator_list))
        // Robolectric records started intents instead of launching them, so the next one is read
        // from the shadow.
        assertEquals(CreatorListActivity::class.java.name, org.robolectric.Shadows.shadowOf(centre).nextStartedActivity.component!!.className)
        val apply = centre.findViewById<TextView>(R.id.btn_creator_apply)
        click(apply)
        // After a successful application, the button text changes to the under-review text.
        waitUntil("the application") { apply.text == "审核中" }
        var again: String? = null
        // The success callback does nothing here, so only the refusal's message ends the wait
        // below.
        NetworkClient.request("user/applyCreator", String::class.java, null, {}, { again = it.message }, false)
        waitUntil("the second application") { again != null }
        assertEquals("申请审核中，请耐心等待", again)

        val log = Robolectric.buildActivity(IncomeLogActivity::class.java).setup().get()
        // The fragment's item type is left as Any; each item is cast to IncomeLogBean where its
        // title is read.
        @Suppress("UNCHECKED_CAST")
        val records = log.supportFragmentManager.findFragmentById(R.id.frag_content) as BaseListFragment<Any>
        // Exactly one record, with this title, is expected.
        waitUntil("the income log") { records.adapter.data.map { (it as IncomeLogBean).title } == listOf("邀请奖励") }
    }
}
