/*
 * Hosts PostHomeFragment and DarkCHomeFragment inside a plain AppCompatActivity and checks their
 * first top tab against the backend. show() gives the home fragment its bottom tab, background and
 * indicator arguments, commits it synchronously and returns tabFragments[0]. Each test casts that
 * result to CommunityTabSingleFragment or DarkTabSingleFragment. The count helpers read a
 * RecyclerView's items, a Banner's real items, or the posts in the SearchPostListFragment nested
 * under frag_content. Each helper returns 0 or an empty list until its view exists, so it can sit
 * inside waitUntil polls. The tests then drive cards, the post button, boards, order tabs and the
 * shared home view model.
 */
package com.dratatia.median.darkwebjy.ui.index.post

import com.dratatia.median.darkwebjy.BackendRule
import android.os.Bundle
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.ui.index.post.block.ModulePostBlockActivity
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import com.dratatia.median.darkwebjy.waitUntil
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.BottomTab
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkCHomeFragment
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkTabSingleFragment
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The community and dark home tabs, hosted as IndexActivity hosts them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CommunityTabsTest {

    @get:Rule
    val backend = BackendRule(withUser = false)

    /** Shows [home] with the arguments IndexActivity gives it; returns its first top tab's view. */
    private fun show(home: PostHomeFragment, tab: BottomTab, bg: Int): Fragment {
        // The arguments are set before the add, so the fragment finds them when it is created.
        home.arguments = Bundle().apply {
            putParcelable("bottom_tab", tab)
            putInt("bg", bg)
            putInt("indicator", R.drawable.indicator_home_top_tab)
        }
        // A bare AppCompatActivity hosts the fragment, so no other screen's fragments take part.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow runs the add synchronously, so tabFragments can be read on the very next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home.tabFragments[0]
    }

    /**
     * A missing view, list or adapter counts as 0, which lets the helper run inside waitUntil
     * before layout.
     */
    private fun Fragment.count(id: Int) = view?.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    /**
     * Reads the banner adapter's realCount, or 0 while the banner or its adapter is absent.
     */
    private fun Fragment.bannerCount() = view?.findViewById<Banner<*, *>>(R.id.banner)?.adapter?.realCount ?: 0

    /**
     * The cast is to a nullable type, so the helper returns an empty list until the nested list
     * fragment has been added.
     */
    private fun posts(tab: Fragment) =
        (tab.childFragmentManager.findFragmentById(R.id.frag_content) as SearchPostListFragment?)?.adapter?.data ?: emptyList()

    @Test
    fun theCommunityTabShowsPostsBoardsAndBanners() {
        val tab = show(PostHomeFragment(), BottomTab.Tab4, R.drawable.bg_commity) as CommunityTabSingleFragment
        // The three counts are polled together, since each may arrive at a different time.
        waitUntil("the tab") { tab.count(R.id.rv_list_categories) == 2 && tab.bannerCount() == 1 && posts(tab).size == 6 }
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.banner_parent).visibility)
        // There are three order types; they are read once the other data is in.
        assertEquals(3, tab.count(R.id.rv_list_type))
        assertEquals("社区发帖请遵守社区规则。", tab.requireView().findViewById<android.widget.TextView>(R.id.tv_user_new_tips).text)
    }

    @Test
    fun aCardLikesThePostFollowsItsAuthorAndOpensThePost() {
        val tab = show(PostHomeFragment(), BottomTab.Tab4, R.drawable.bg_commity) as CommunityTabSingleFragment
        waitUntil("the posts") { tab.view != null && posts(tab).size == 6 }
        // The card list lives in the fragment nested in frag_content, not in the tab's own view.
        val list = tab.childFragmentManager.findFragmentById(R.id.frag_content)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the card") { list.findViewHolderForAdapterPosition(1) != null }
        // This is a lambda rather than a value, so every use looks up the holder again after the
        // like and the follow have rebound the row.
        val card = { list.findViewHolderForAdapterPosition(1)!!.itemView }
        assertEquals("付费图集", card().findViewById<TextView>(R.id.tv_posthome_content).text)
        click(card().findViewById(R.id.itv_postitem_likes))
        // The like is confirmed by the count text, which becomes 31 for this post.
        waitUntil("the like") { card().findViewById<TextView>(R.id.itv_postitem_likes).text == "31" }
        click(card().findViewById(R.id.itv_postuser_follow))
        waitUntil("the follow") { card().findViewById<TextView>(R.id.itv_postuser_follow).text == "已关注" }
        // Clicking the card itself opens the post, and the static postId then holds post 3's id.
        click(card())
        assertEquals(PostDetailActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        assertEquals("3", PostDetailActivity.postId)
    }

    @Test
    fun thePostButtonPicksTheKindOfPostAndOpensTheEditor() {
        val tab = show(PostHomeFragment(), BottomTab.Tab4, R.drawable.bg_commity) as CommunityTabSingleFragment
        waitUntil("the tab") { tab.view != null }
        // The post button shows a PostSelectTypeDialog tagged postType in the tab's child fragment
        // manager.
        click(tab.requireView().findViewById(R.id.img_community_post))
        val dialog = tab.childFragmentManager.findFragmentByTag("postType") as com.dratatia.median.darkwebjy.ui.dialog.PostSelectTypeDialog
        // This option opens the editor with media_type set to video and the static postType set to
        // normal.
        click(dialog.dialog!!.findViewById(R.id.ll_dialog_posttype_imgvideo))
        val editor = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(com.dratatia.median.darkwebjy.ui.post.PostInputActivity::class.java.name, editor.component!!.className)
        assertEquals("video", editor.getStringExtra("media_type"))
        assertEquals("normal", com.dratatia.median.darkwebjy.ui.post.PostInputActivity.postType)
    }

    @Test
    fun aBoardOpensFromTheTabIsFollowedAndListsItsPostsByEachOrder() {
        val tab = show(PostHomeFragment(), BottomTab.Tab4, R.drawable.bg_commity) as CommunityTabSingleFragment
        waitUntil("the boards") { tab.count(R.id.rv_list_categories) == 2 }
        val boards = tab.requireView().findViewById<RecyclerView>(R.id.rv_list_categories)
        waitUntil("the first board") { boards.findViewHolderForAdapterPosition(0) != null }
        // The first board starts an activity, and its recorded intent is taken from the shadow.
        click(boards.findViewHolderForAdapterPosition(0)!!.itemView)
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        // The activity is built from the recorded intent, so the board page gets exactly the
        // extras the tab set.
        val board = Robolectric.buildActivity(PostCategoryDetailActivity::class.java, started).setup().get()
        val orders = board.findViewById<RecyclerView>(R.id.rv_list_type)
        // Waiting for position 2 ensures all three order rows are laid out before any is clicked.
        waitUntil("the orders") { orders.findViewHolderForAdapterPosition(2) != null }
        // Reads the board fragment's ids at call time, so each wait sees the latest load.
        fun ids() = board.fragment.adapter.data.map { it.id }
        // The default order lists posts 5, 3 and 1.
        waitUntil("the latest posts") { ids() == listOf("5", "3", "1") }
        click(orders.findViewHolderForAdapterPosition(1)!!.itemView)
        // The hottest order also brings in post 6, giving four posts.
        waitUntil("the hottest posts") { ids() == listOf("3", "1", "6", "5") }
        click(orders.findViewHolderForAdapterPosition(2)!!.itemView)
        // Most-liked returns the same ids as hottest with this data. The order parameter love is
        // checked as well, to tell the new request apart from the old list.
        waitUntil("the most liked posts") { ids() == listOf("3", "1", "6", "5") && board.fragment.paramMap["order"] == "love" }
        val follow = board.findViewById<TextView>(R.id.itv_postuser_follow)
        // The board starts out not followed.
        assertEquals("关注", follow.text)
        click(follow)
        waitUntil("the follow") { follow.text == "已关注" }
    }

    @Test
    fun theDarkTabShowsPostsBoardsAndBanners() {
        val tab = show(DarkCHomeFragment(), BottomTab.Tab5, R.drawable.bg_home_dark) as DarkTabSingleFragment
        // The dark tab has one board, one banner and one post.
        waitUntil("the tab") { tab.count(R.id.rv_list_categories) == 1 && tab.bannerCount() == 1 && posts(tab).size == 1 }
        assertEquals("4", posts(tab)[0].id)
        // The card shows the post: its author, its title and its first picture.
        val list = tab.childFragmentManager.findFragmentById(R.id.frag_content)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The card sits at position 0, since it is the only post.
        waitUntil("the card") { list.findViewHolderForAdapterPosition(0) != null }
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("创作者小A", card.findViewById<android.widget.TextView>(R.id.tv_postdetail_nickname).text)
        assertEquals("AI 绘画作品", card.findViewById<android.widget.TextView>(R.id.tv_posthome_content).text)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.iv_content_image).visibility)
        // The block's header opens the whole block's page.
        click(tab.requireView().findViewById(R.id.ll_module_header_posthome))
        // The header's click only records an intent; the block page is built from that intent
        // next.
        val started = org.robolectric.Shadows.shadowOf(tab.requireActivity()).nextStartedActivity
        val block = Robolectric.buildActivity(ModulePostBlockActivity::class.java, started).setup().get()
        val blockPosts = block.supportFragmentManager.findFragmentById(R.id.frag_content) as SearchPostListFragment
        waitUntil("the block's posts") { blockPosts.adapter.data.isNotEmpty() }
        // The block lists the same single post, post 4.
        assertEquals(listOf("4"), blockPosts.adapter.data.map { it.id })
        // With one board, the board row stays VISIBLE.
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.ll_posthome_categories).visibility)
    }

    @Test
    fun aDarkOrderTabWithoutAnOrderListsThePosts() {
        val tab = show(DarkCHomeFragment(), BottomTab.Tab5, R.drawable.bg_home_dark) as DarkTabSingleFragment
        waitUntil("the posts") { tab.view != null && posts(tab).size == 1 }
        val orders = tab.requireView().findViewById<RecyclerView>(R.id.rv_list_type)
        // Row 1 must be laid out before its filter is changed and it is clicked.
        waitUntil("the order tabs") { orders.findViewHolderForAdapterPosition(1) != null }
        // A tab whose filter names no order.
        tab.orderTypeAdapter.data[1].filter = "{\"block_id\":\"2\"}"
        // The click moves the selection to row 1, whose filter now names only block_id and no
        // order.
        click(orders.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.view_item_posttype))
        assertEquals(1, tab.orderTypeAdapter.selectedPosition)
        // Even without an order in the filter, the reload must return exactly post 4.
        waitUntil("the posts") { posts(tab).map { it.id } == listOf("4") }
    }

    @Test
    fun aDarkHomeWithoutBoardsHidesTheBoardRow() {
        val tab = show(DarkCHomeFragment(), BottomTab.Tab5, R.drawable.bg_home_dark) as DarkTabSingleFragment
        waitUntil("the boards") { tab.count(R.id.rv_list_categories) == 1 }
        // ViewModelProvider keeps one instance per class and owner, so with the tab as owner this
        // reaches the same instance the tab gets that way.
        val home = ViewModelProvider(tab)[PostHomeViewModel::class.java].getHomeData()
        // The same object is set back with categories null. setValue on the main thread calls
        // active observers at once, so the GONE check needs no wait.
        home.value = home.value!!.apply { categories = null }
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.ll_posthome_categories).visibility)
    }
}
