/*
 * Shows one chat conversation as a paged list of messages fetched from "user/chatMessages", with
 * an input bar whose text and image buttons lead to a post to "user/sendMessage". The fragment
 * keeps the paging state (page, lastMessageId) and the list of image URLs. loadMessages requests
 * the current page and, on a non-empty first page, adds a FAQ system message before passing the
 * list to showMessages. showMessages either replaces the adapter data (page 1) or prepends older
 * messages. A successful send clears the input and calls resetAndLoad, so the first page is
 * fetched again; MessageAdapter draws each row by its item type.
 */
package com.dratatia.median.darkwebjy.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R as AppR
import com.dratatia.median.darkwebjy.bean.request.ChatRequest
import com.dratatia.median.darkwebjy.bean.response.ChatMsgBean
import com.dratatia.median.darkwebjy.bean.response.FaqBean
import com.dratatia.median.darkwebjy.bean.response.MsgListBean
import com.dratatia.median.darkwebjy.bean.response.Topic
import com.dratatia.median.darkwebjy.bean.response.TradeDetail
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import app.common.ext.click
import common.toast.ToastHelper
import io.github.armcha.autolink.MODE_CUSTOM
import app.network.NetworkClient
import app.client.main.core.ui.chat.ContainerOutlineProvider
import app.chat.listener.ExchangeNewsOpenLambda
import app.chat.listener.FaqItemClickListener
import app.chat.listener.ImagePreviewClickListener
import app.chat.listener.MessageIdComparator
import app.chat.listener.PickImageClickListener
import app.client.main.core.ui.chat.ProblemClickListener
import app.chat.listener.ReloadClickListener
import app.chat.listener.RetryListener
import app.chat.listener.SendTextClickListener
import app.chat.listener.TopicClickListener
import app.client.main.core.ui.chat.UpFetchListener
import app.util.RoundOutlineProvider
import io.github.armcha.autolink.AutoLinkTextView
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import app.common.ext.dp2px

class MessageDetailFragment : MyThemeFragment() {
    val chatId by lazy { requireArguments().getString("KEY_CHAT_ID") }

    /**
     * chatId "-1" and any unmatched id, null included, give "1"; only "-5" gives "4".
     */
    val messageType by lazy { if (chatId == "-1") "1" else if (chatId == "-5") "4" else "1" }
    /**
     * Only the "-5" chat uses the money FAQ key; every other chat uses "faq".
     */
    val faqKey by lazy { if (chatId == "-5") "faq_money" else "faq" }
    val chatTitle by lazy { requireArguments().getString("KEY_CHAT_TITLE") }
    val tradeDetail by lazy { requireArguments().getParcelable<TradeDetail>("KEY_TRADE_DETAIL") }
    /**
     * initView hides the whole input bar for notice chats, so they are read-only.
     */
    val isNotice by lazy { MsgListBean.isNotice(chatId) }


    /**
     * Id of the last real message from the previous page-1 load, skipping the local FAQ entry with
     * id "1000"; a reload that ends on the same id triggers the "no new messages" toast.
     */
    var lastMessageId: String? = null


    // 当前请求的页码
    var page = 1
    var loadCall: Job? = null
    /**
     * Holds image message URLs in the same top-to-bottom order as the adapter: rebuilt on page 1,
     * prepended for older pages.
     */
    val imageUrls by lazy { mutableListOf<String>() }
    val messageAdapter by lazy {
        MessageAdapter(this).apply {
            upFetchModule?.let { upFetch ->
                upFetch.isUpFetchEnable = true
                // Starting in the fetching state keeps an up-fetch from firing before the first
                // response; showMessages clears the flag.
                upFetch.isUpFetching = true
                upFetch.setOnUpFetchListener(UpFetchListener(upFetch, this@MessageDetailFragment))
            }
            loadMoreModule?.let { loadMore ->
                loadMore.loadMoreView = SimpleLoadMoreView()
                loadMore.setOnLoadMoreListener(RetryListener(this@MessageDetailFragment))
                // Load-more never triggers by scrolling and is disabled when the list does not
                // fill the screen.
                loadMore.isAutoLoadMore = false
                loadMore.isEnableLoadMoreIfNotFullPage = false
            }
            // Taps on an image or a text bubble both go to ImagePreviewClickListener, which gets
            // the adapter and the fragment.
            addChildClickViewIds(R.id.iv_content_image, R.id.tv_content)
            setOnItemChildClickListener(ImagePreviewClickListener(this, this@MessageDetailFragment))
        }
    }
    var sendCall: Job? = null


    override fun getLayoutId() = R.layout.message_detail_frag

    /**
     * The adapter is attached to rv_content before resetAndLoad, so the first response has a list
     * to fill.
     */
    override fun initView() {
        requireView().findViewById<LinearLayout>(AppR.id.tv_problem).setOnClickListener(
            ProblemClickListener
        )
        requireView().findViewById<LinearLayout>(AppR.id.ll_input).visibility =
            if (isNotice) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatEditText>(AppR.id.ed_input).setText("")
        requireView().findViewById<TextView>(AppR.id.btn_send).setOnClickListener(
            SendTextClickListener(this)
        )

        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(AppR.id.rv_content).run {
            this.layoutManager = layoutManager
            adapter = messageAdapter
        }
        requireView().findViewById<ImageView>(AppR.id.btn_pic).setOnClickListener(
            PickImageClickListener(this)
        )

        resetAndLoad()
    }

    override fun initData() {
        val statusbarH = ImmersionBar.getStatusBarHeight(this)
        val root = requireView().findViewById<RelativeLayout>(R.id.title_layout)
        val layoutParams = root.layoutParams
        // The title bar grows by the status bar height and is padded down by the same amount, so
        // 45dp of bar stays visible; at density 2 with a 48px status bar, height = 90 + 48 =
        // 138px.
        layoutParams.height = dp2px(requireContext(), 45f) + statusbarH
        root.layoutParams = layoutParams
        root.setPadding(0, statusbarH, 0, 0)
        root.setBackgroundResource(R.color.black)
        requireView().findViewById<TextView>(R.id.tv_title).text = chatTitle
        requireView().findViewById<RelativeLayout>(R.id.btn_titleBack).click {
            activity?.finish()
        }
        requireView().findViewById<LinearLayout>(AppR.id.ll_container).background =
            ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_mine
            )
        requireView().findViewById<View>(AppR.id.tv_problem).visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so jobs started while visible are handed to cancelJobs before the
        // fragment can be restarted.
        cancelJobs(null)
    }

    /**
     * Multi-type adapter: type 1 uses the user layout, 2 the system layout, 3 the problem layout;
     * the type comes from each item's itemType.
     */
    class MessageAdapter(
        val fragment: MessageDetailFragment
    ) : BaseMultiItemQuickAdapter<ChatMsgBean.MessageBean, BaseViewHolder>(), LoadMoreModule, UpFetchModule {
        init {
            addItemType(1, R.layout.item_chat_log_user)
            addItemType(2, R.layout.item_chat_log_system)
            addItemType(3, R.layout.item_chat_log_problem)
        }

        override fun convert(helper: BaseViewHolder, item: ChatMsgBean.MessageBean) {
            when (item.itemType) {
                1, 2 -> {
                    // For image messages, content is the image URL loaded by Glide, and the text
                    // view is hidden.
                    if (item.isImage()) {
                        helper.setGone(R.id.tv_content, true)
                        helper.setGone(R.id.fr_image_container, false)
                        val flImageContainer = helper.getView<View>(R.id.fr_image_container)
                        Glide.with(context).load(item.content).dontAnimate()
                            .into(helper.getView<ImageView>(R.id.iv_content_image))
                        val ivContent = helper.getView<View>(R.id.iv_content_image)
                        // Both the image and its container clip to their outlines, the image with
                        // 8.0 rounded corners.
                        ivContent.outlineProvider = RoundOutlineProvider(8.0)
                        ivContent.clipToOutline = true
                        flImageContainer.outlineProvider = ContainerOutlineProvider(this)
                        flImageContainer.clipToOutline = true
                    } else {
                        val contentTv = helper.getView<AutoLinkTextView>(R.id.tv_content).apply {
                            // Matches http, https, ftp and file URLs; each match is styled blue,
                            // 15 dip and underlined, and a tap goes to ExchangeNewsOpenLambda with
                            // the fragment.
                            val pattern = MODE_CUSTOM("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
                            addAutoLinkMode(pattern)
                            addSpan(
                                pattern,
                                ForegroundColorSpan(Color.argb(0xff, 26, 115, 232)),
                                AbsoluteSizeSpan(15, true),
                                UnderlineSpan(),
                            )
                            onAutoLinkClick(ExchangeNewsOpenLambda(fragment))
                        }
                        contentTv.text = item.content
                        helper.setGone(R.id.tv_content, false)
                        helper.setGone(R.id.fr_image_container, true)
                    }
                }

                // The nested FAQ list gets its layout manager and title adapter only on the first
                // bind of a view holder; later binds reuse that adapter and only swap its data.
                3 -> {
                    val rvProblems = helper.getView<RecyclerView>(R.id.rv_problems).apply {
                        isNestedScrollingEnabled = false
                    }
                    val adapter = rvProblems.adapter ?: run {
                        rvProblems.layoutManager = LinearLayoutManager(fragment.requireContext())
                        val titleAdapter =
                            object : BaseQuickAdapter<FaqBean.FaqItem, BaseViewHolder>(R.layout.item_problem_title) {
                                override fun convert(holder: BaseViewHolder, item: FaqBean.FaqItem) {
                                    holder.setText(R.id.tv_problemTitle, item.title)
                                }
                            }
                        titleAdapter.setOnItemClickListener(
                            FaqItemClickListener(fragment, item)
                        )
                        rvProblems.adapter = titleAdapter
                        titleAdapter
                    }
                    // The adapter read here is the title adapter created above for this view
                    // holder.
                    @Suppress("UNCHECKED_CAST")
                    (adapter as BaseQuickAdapter<FaqBean.FaqItem, BaseViewHolder>).setNewData(item.faqBean.faq_items)
                    val tvWelcome = helper.getView<TextView>(R.id.tv_welcome)
                    // The welcome line comes from the app-wide system bean: the money text for
                    // chat "-5", the general text otherwise.
                    tvWelcome.text = if (fragment.chatId == "-5") MyApp.systemBean.money_welcome_msg
                    else MyApp.systemBean.welcome_msg
                }
            }

            // Time and portrait are set for every row type after the type-specific part.
            helper.setText(R.id.tv_time, item.time_label)

            val portrait = helper.getView<ImageView>(R.id.iv_portrait)
            Glide.with(context).load(item.head_img).dontAnimate().into(portrait)
            // Only layouts that contain iv_admin get the badge, shown in trade chats for negative
            // sender ids such as "-1"; toInt throws if user_id is not a whole number.
            if (helper.getViewOrNull<View>(R.id.iv_admin) != null) {
                helper.setVisible(
                    R.id.iv_admin,
                    fragment.tradeDetail != null && item.user_id.toInt() < 0
                )
            }
        }
    }

    /**
     * Formats each topic as "#name"; taps go to TopicClickListener.
     */
    private val topicAdapter = object : BaseQuickAdapter<Topic, BaseViewHolder>(
        R.layout.item_tag
    ) {
        override fun convert(holder: BaseViewHolder, item: Topic) {
            holder.setText(R.id.tvTag, "#${item.name}")
        }
    }.apply {
        setOnItemClickListener(TopicClickListener)
    }


    /**
     * Page 1 replaces the whole list; later pages are older messages inserted above the current
     * rows.
     */
    fun showMessages(messages: MutableList<ChatMsgBean.MessageBean>?) {
        messageAdapter.upFetchModule?.isUpFetching = false
        if (page == 1) {
            messageAdapter.loadMoreModule?.loadMoreComplete()
            // An empty first page shows the empty view and leaves lastMessageId and imageUrls as
            // they were.
            if (messages.isNullOrEmpty()) {
                messageAdapter.setEmptyView(R.layout.empty_view)
                return
            }

            // Rebuilt from scratch so indexes match the new list.
            imageUrls.clear()
            messages.forEach {
                if (it.isImage()) {
                    imageUrls.add(it.content)
                }
            }

            // toMutableList gives the adapter a new list, separate from the response's list.
            messageAdapter.setNewData(messages.toMutableList())
            // A page-1 reload whose last message id (before the local FAQ entry "1000") equals the
            // previous one is treated as having nothing new, and a toast says so.
            if (lastMessageId == messages.last { it.id != "1000" }.id) {
                ToastHelper.info(
                    requireContext(),
                    "没有新的消息记录!",
                ).show()
            }
            // last { } throws if every message has id "1000".
            lastMessageId = messages.last { it.id != "1000" }.id
            // Re-enabled here because an empty older page turns up-fetch off.
            messageAdapter.upFetchModule?.isUpFetchEnable = true
        } else {
            // An empty older page disables up-fetch and leaves the list
            // untouched.
            if (messages.isNullOrEmpty()) {
                messageAdapter.upFetchModule?.isUpFetchEnable = false
                return
            }

            // Inserting each URL at index 0 in reverse keeps page order: for older images [a, b],
            // b is inserted first, then a before it, giving [a, b, ...existing].
            messages.reversed().forEach {
                if (it.isImage()) {
                    imageUrls.add(PREPEND_INDEX, it.content)
                }
            }
            // The older page goes above the current rows, keeping its own order.
            messageAdapter.addData(PREPEND_INDEX, messages)
        }
        // A non-empty page 1 scrolls to the last item; older pages leave the rows shown in place.
        if (page == 1) requireView().findViewById<RecyclerView>(AppR.id.rv_content)
            .scrollToPosition(messageAdapter.data.size - 1)
    }

    /**
     * Used at start and after each successful send; only page 1 replaces the list.
     */
    fun resetAndLoad() {
        page = 1
        loadMessages()
    }

    fun loadMessages() {
        // page is sent as a string, to_user_id falls back to an empty string, and trade_id is sent
        // only for trade chats.
        val args = HashMap<String, Any?>()
        args["page"] = page.toString()
        args["to_user_id"] = chatId ?: ""
        tradeDetail?.let {
            args["trade_id"] = it.tradeId
        }
        NetworkClient.request(
            "user/chatMessages", ChatMsgBean::class.java, args, {
                // Sorting comes before the FAQ entry is added, so that entry always stays last.
                it?.message?.sortWith(MessageIdComparator())

                // Throws if the response or its message list is null; only a non-empty page 1 gets
                // the extra FAQ entry.
                if (it?.message?.size!! > 0 && page == 1) {
                    // 在消息末尾追加一条列出常见问题的系统消息
                    ChatMsgBean.MessageBean().apply {
                        content = "猜你想问\n\n"
                        // With two FAQ items the content becomes the header, then
                        // "1、title\ncontent\n\n" for each item, numbered from 1.
                        for ((index, problem) in it!!.faq.withIndex()) {
                            content+="${index + 1}、${problem.title}\n${problem.content}\n\n"
                        }
                        // Id "1000" is what showMessages skips when reading lastMessageId; user_id
                        // "-1" is negative, so this row gets the admin badge in trade chats.
                        id = "1000"
                        user_id = "-1"
                        is_my = "n"
                        type = "text"
                        time_label = "刚刚"
                        head_img = it.system_head_img
                        faqBean = null
                    }.run {
                        it?.message?.add(this)
                    }
                }


                showMessages(it?.message)
            }, {
                // On failure the list's empty view becomes an error layout whose retry button
                // reloads through ReloadClickListener.
                messageAdapter.setEmptyView(layoutInflater.inflate(
                    R.layout.error_view,
                    view?.findViewById<ViewGroup>(AppR.id.rv_content),
                    false
                ).apply {
                    findViewById<View>(R.id.btn_retry).setOnClickListener(
                        ReloadClickListener(this@MessageDetailFragment)
                    )
                })
            }
        )
    }

    /**
     * Fills in the receiver and optional trade on the caller's request before posting it; a
     * loading dialog covers the send.
     */
    fun sendMessage(request: ChatRequest) {
        showLoading("发送…")
        request.to_user_id = chatId
        tradeDetail?.let {
            request.trade_id = it.tradeId
        }
        sendCall = NetworkClient.request(
            "user/sendMessage", String::class.java, request, {
                // The input is cleared only on success, so after a failure the typed text stays
                // for another try.
                requireView().findViewById<AppCompatEditText>(AppR.id.ed_input)
                    .setText("")
                hideLoading()
                resetAndLoad()
            }, {
                hideLoading()
            }
        )
    }

    companion object {
        /**
         * Insertion index for older messages and their image URLs, which puts them at the top.
         */
        const val PREPEND_INDEX = 0
    }
}
