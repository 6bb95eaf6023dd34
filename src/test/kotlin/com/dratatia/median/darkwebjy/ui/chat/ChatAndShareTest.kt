/*
 * Drives the chat screens, the notice center and the invite pages through Robolectric against the
 * backend that BackendRule provides. Each test builds an activity from an Intent and uses
 * waitUntil to wait for network data to reach an adapter. It then clicks views or calls listeners
 * directly, and checks adapter data, toasts, the clipboard or started intents. The shared helpers
 * work together: chat opens a desk conversation once it holds messages, texts reads each row's
 * content, and onScreen walks the view tree to decide visibility. The 2000dp-tall default window
 * lets a whole chat lay out, and one test narrows it.
 */
package com.dratatia.median.darkwebjy.ui.chat

import com.dratatia.median.darkwebjy.BackendRule
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.listener.FaqItemClickListener
import app.chat.listener.ImageUploadCallback
import app.client.main.core.ui.chat.UpFetchListener
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.ChatMsgBean
import com.dratatia.median.darkwebjy.bean.response.FaqBean
import com.dratatia.median.darkwebjy.bean.response.MsgListBean
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.loadUser
import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import com.dratatia.median.darkwebjy.ui.share.ShareBindActivity
import com.dratatia.median.darkwebjy.ui.share.ShareListActivity
import com.dratatia.median.darkwebjy.ui.share.ShareListFragment
import com.dratatia.median.darkwebjy.waitUntil
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.ServerSocket

/** Chats with the service desks, notices, the invite page and records, and binding an inviter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class ChatAndShareTest {

    /**
     * JUnit applies the rule around each test. Its server's baseUrl is what the invite test
     * restores NetworkClient to after pointing it elsewhere.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The desk [id] and [title] travel in the two extras. single() fails the test if the activity
     * holds no MessageDetailFragment or several. Waiting for a non-empty adapter means at least
     * one message is loaded, so callers can read data at once.
     */
    private fun chat(id: String, title: String): MessageDetailFragment {
        val intent = Intent(MyApp.instance, ChatDetailActivity::class.java).putExtra("KEY_CHAT_ID", id).putExtra("KEY_CHAT_TITLE", title)
        val activity = Robolectric.buildActivity(ChatDetailActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MessageDetailFragment>().single()
        waitUntil("the messages") { page.messageAdapter.data.isNotEmpty() }
        return page
    }

    /** Sends twelve messages to the service desk, more than one page of the chat. */
    private fun sendTwelveToTheDesk() {
        // The counter is bumped only in the success callback, so waitUntil returns once all twelve
        // have answered and a chat opened afterwards sees them.
        var sent = 0
        // Each content carries its index i, so the twelve messages differ; "-1" is the same desk
        // the tests open.
        repeat(12) { i -> NetworkClient.request("user/sendMessage", String::class.java, hashMapOf("to_user_id" to "-1", "content" to "第${i}条"), { sent++ }) }
        waitUntil("the sent messages") { sent == 12 }
    }

    /**
     * Every row is cast to ChatMsgBean.MessageBean, so a row of another type would fail the test
     * here.
     */
    private fun texts(page: MessageDetailFragment) = page.messageAdapter.data.map { (it as ChatMsgBean.MessageBean).content }

    /** Whether [view], or with a [text] a view under it that says so, is shown and inside the window. */
    private fun onScreen(view: View, text: String? = null): Boolean = when {
        // A view that is hidden, or has no visible rectangle inside the window, rules out its
        // whole subtree.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> false
        // Without a text, being visible is enough. With one, only a TextView whose text equals it
        // exactly counts.
        text == null || view is TextView && view.text.toString() == text -> true
        // Groups recurse into every child, so the welcome text inside a message row inside the
        // RecyclerView is found from the decor view.
        view is ViewGroup -> (0 until view.childCount).any { onScreen(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theServiceDeskTakesTextImagesAndQuestionsAndAnswers() {
        // Desk "-1" opens with the system's welcome_msg as its first row.
        val page = chat("-1", "在线客服")
        assertEquals(MyApp.systemBean.welcome_msg, texts(page).first())
        val screen = page.requireActivity().window.decorView
        waitUntil("the welcome on screen") { onScreen(screen, MyApp.systemBean.welcome_msg) }
        val send = page.requireView().findViewById<TextView>(R.id.btn_send)
        // Both the send button and the input must be inside the window, not pushed off by the
        // message list.
        assertTrue(onScreen(send) && onScreen(page.requireView().findViewById(R.id.ed_input)))
        // With an empty input, the send is refused with a toast.
        click(send)
        assertEquals("内容不能为空", latestToast())
        page.requireView().findViewById<EditText>(R.id.ed_input).setText("你好")
        click(send)
        waitUntil("the answer on screen") { onScreen(screen, "你好") && onScreen(screen, "已收到：你好，客服会尽快回复。") }
        // A three-byte temporary file is enough for the upload path. Both compressPath and
        // realPath point at it.
        val picture = File.createTempFile("chat", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result callback is called directly with one LocalMedia instead of opening a
        // gallery.
        ImageUploadCallback(page).onResult(mutableListOf(LocalMedia().apply { compressPath = picture.path; realPath = picture.path }))
        waitUntil("the picture's answer") { texts(page).contains("已收到您的图片，客服会尽快查看。") }
        // The questions close the list ("猜你想问"); asking one shows it with its answer and sends it.
        assertTrue(texts(page).last().startsWith("猜你想问\n\n1、视频无法播放？"))
        val question = FaqBean.FaqItem().apply { title = "视频无法播放？"; content = "请切换线路后重试。" }
        // A FAQ message holding the one question is built by hand for the click listener to act
        // on.
        val faq = ChatMsgBean.MessageBean().apply { faqBean = FaqBean().apply { faq_items = listOf(question) } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // convert is empty because the test only needs an adapter holding the question at position
        // 0.
        val titles = object : BaseQuickAdapter<FaqBean.FaqItem, BaseViewHolder>(R.layout.item_problem_title, mutableListOf(question)) {
            override fun convert(holder: BaseViewHolder, item: FaqBean.FaqItem) {}
        }
        FaqItemClickListener(page, faq).onItemClick(titles, list, 0)
        // Both the question title and its answer must now be among the rows.
        assertTrue(texts(page).containsAll(listOf(question.title, question.content)))
    }

    @Test
    fun olderMessagesLoadWhenPullingUp() {
        sendTwelveToTheDesk()
        val page = chat("-1", "在线客服")
        val first = page.messageAdapter.data.size
        // The pull-up listener is invoked directly. The adapter growing past its first size shows
        // that an older page was added.
        UpFetchListener(page.messageAdapter.upFetchModule, page).onUpFetch()
        waitUntil("an older page") { page.messageAdapter.data.size > first }
    }

    @Test
    fun aReloadWithANewAnswerSaysNothingOfNoNews() {
        val page = chat("-1", "在线客服")
        // A successful send makes the chat reload. The test checks that the latest toast is not
        // the no-new-messages one.
        page.requireView().findViewById<EditText>(R.id.ed_input).setText("你好")
        click(page.requireView().findViewById(R.id.btn_send))
        waitUntil("the answer") { texts(page).contains("已收到：你好，客服会尽快回复。") }
        assertTrue(latestToast() != "没有新的消息记录!")
    }

    /**
     * A 700dp window is too short for all rows, so scrolling to the top is a real move.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    fun anOlderPageLeavesTheRowsShownInPlace() {
        sendTwelveToTheDesk()
        val page = chat("-1", "在线客服")
        val first = page.messageAdapter.data.size
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Scrolling to row 0 is what loads the older page here; no listener is called by hand.
        list.scrollToPosition(0)
        waitUntil("an older page") { page.messageAdapter.data.size > first }
        waitUntil("the rows laid out") { !list.hasPendingAdapterUpdates() && !list.isLayoutRequested }
        // The last visible row stays before the end, so the list did not jump to the newest row
        // when older rows arrived.
        assertTrue((list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() < page.messageAdapter.data.size - 1)
        // The question list appears exactly once even after two pages are merged.
        assertEquals(1, texts(page).count { it.startsWith("猜你想问") })
    }

    @Test
    fun aNoticeLinkThatNoAppOpensIsIgnored() {
        val center = Robolectric.buildActivity(NewsCenterActivity::class.java).setup().get()
        val notices = center.supportFragmentManager.fragments.filterIsInstance<ExchangeListFragment>().single()
        // The backend supplies two notices.
        waitUntil("the notices") { notices.adapter.data.size == 2 }
        notices.onItemClick(notices.adapter, notices.requireView(), 0)
        // Robolectric records but does not start the intent, so it is fed into a new
        // NewsCenterContinueActivity by hand.
        val whole = Robolectric.buildActivity(NewsCenterContinueActivity::class.java, shadowOf(center).nextStartedActivity).setup().get()
        val text = whole.findViewById<TextView>(R.id.tv_contentPre)
        // Waits until the notice text carries exactly one ClickableSpan, the link.
        waitUntil("the notice's link") { (text.text as? Spanned)?.getSpans(0, text.text.length, ClickableSpan::class.java)?.size == 1 }
        // With checkActivities(true), Robolectric makes startActivity throw
        // ActivityNotFoundException when no registered activity resolves the intent, so the link
        // opens nothing.
        shadowOf(MyApp.instance).checkActivities(true)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        // The activity is still shown after the link's click.
        assertTrue(whole.window.decorView.isShown)
    }

    @Test
    fun theMoneyDeskAndTheNoticesOpen() {
        // Desk "-5" opens with money_welcome_msg instead of the general welcome.
        val money = chat("-5", "充值客服")
        assertEquals(MyApp.systemBean.money_welcome_msg, texts(money).first())
        val center = Robolectric.buildActivity(NewsCenterActivity::class.java).setup().get()
        val notices = center.supportFragmentManager.fragments.filterIsInstance<ExchangeListFragment>().single()
        waitUntil("the notices") { notices.adapter.data.size == 2 }
        notices.onItemClick(notices.adapter, notices.requireView(), 0)
        // The click fills NewsCenterContinueActivity.itemData, which is held on the class, before
        // the next activity is built and reads it.
        assertEquals(listOf("系统公告"), NewsCenterContinueActivity.itemData.map(MsgListBean::title))
        val whole = Robolectric.buildActivity(NewsCenterContinueActivity::class.java, shadowOf(center).nextStartedActivity).setup().get()
        val shown = whole.supportFragmentManager.fragments.filterIsInstance<ExchangeNewsFragment>().single()
        // The first shown notice's content must contain "/site". The !! fails the test if the
        // content is null.
        assertTrue(shown.adapter.data[0].content!!.contains("/site"))
    }

    @Test
    fun theInvitePageItsRecordsAndBindingAnInviter() {
        // Left while its info is still loading (a server that never answers), the page loads it again on return.
        val silent = ServerSocket(0)
        // ServerSocket(0) binds a free port that accepts connections but never replies, so the
        // info request stays pending.
        NetworkClient.baseUrl = "http://127.0.0.1:${silent.localPort}/api"
        // The activity is paused and stopped while that request is still pending.
        val left = Robolectric.buildActivity(ShareActivity::class.java).setup().pause().stop()
        NetworkClient.baseUrl = backend.server.baseUrl
        // The working backend is set before the silent socket is closed, so any reload goes to it.
        silent.close()
        // Restarting and resuming the same activity must load the info again, now giving the code
        // D1001.
        val share = left.restart().start().resume().get()
        waitUntil("the invite code") { share.findViewById<TextView>(R.id.tv_code).text == "D1001" }
        click(share.findViewById(R.id.btn_link))
        val clipboard = share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link ends with the invite code as its code query parameter.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("?code=D1001"))
        click(share.findViewById(R.id.btn_save))
        assertEquals("保存成功", latestToast())
        val records = Robolectric.buildActivity(ShareListActivity::class.java).setup().get()
        val list = records.supportFragmentManager.fragments.filterIsInstance<ShareListFragment>().single()
        // The backend has one invited friend, and the count text must say the same.
        waitUntil("the invited friend") { list.adapter.data.size == 1 }
        assertEquals("邀请记录：1人", records.findViewById<TextView>(R.id.text_share_count).text.toString())
        val bind = Robolectric.buildActivity(ShareBindActivity::class.java).setup().get()
        val code = bind.findViewById<EditText>(R.id.et_bind)
        // An unknown code is refused by a toast; the creator's code C2001 is then accepted.
        code.setText("NOPE")
        click(bind.findViewById(R.id.submit))
        waitUntil("the refusal") { latestToast() == "邀请码无效" }
        code.setText("C2001")
        click(bind.findViewById(R.id.submit))
        // loadUser runs on every poll, so MyApp.userInfo picks up the new parent_name once the
        // bind is stored.
        waitUntil("the inviter") { loadUser(); MyApp.userInfo.parent_name == "创作者小A" }
    }
}
