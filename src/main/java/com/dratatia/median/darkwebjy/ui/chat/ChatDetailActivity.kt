/*
 * Opens a chat screen and passes its details on to a message fragment. start packs chat id, title,
 * order number, price and an optional trade detail into intent extras, and the lazy fields read
 * them back. initView copies them as arguments into a MessageDetailFragment placed in
 * fragment_container. It also attaches a KeyboardFixListener to the content frame's layout pass,
 * so the inflated layout's bottom padding can change as the soft keyboard opens.
 */
package com.dratatia.median.darkwebjy.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import com.dratatia.median.darkwebjy.bean.response.TradeDetail
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.jyanwangnew.R
import support.util.KeyboardFixListener
import support.util.KeyboardUtils

class ChatDetailActivity : MyThemeActivity<Any>() {

    /**
     * Null when the extra is absent; initView turns a null id or title into an empty string, while
     * order number and price are passed on as they are.
     */
    private val chatId by lazy {
        intent.getStringExtra("KEY_CHAT_ID")
    }
    private val chatTitle by lazy {
        intent.getStringExtra("KEY_CHAT_TITLE")
    }

    private val orderSn by lazy {
        intent.getStringExtra("KEY_ORDER_SN")
    }

    private val chatPrice by lazy {
        intent.getStringExtra("KEY_CHAT_PRICE")
    }

    private val tradeDetail by lazy {
        intent.getParcelableExtra<TradeDetail>("KEY_TRADE_DETAIL")
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_detail_act
    }


    override fun initView() {
        //修复软键盘遮挡输入框
        // The first child of the content frame is the inflated layout; its original bottom padding
        // is captured so the keyboard listener can adjust it.
        val content = window.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
        val childAt = content.getChildAt(0)
        val paddingBottom = childAt.paddingBottom
        // Keyboard height measured now, wrapped in a one-element array so the listener gets a
        // mutable starting value.
        val initHeight = intArrayOf(KeyboardUtils.getKeyboardHeight(window))
        content.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardFixListener(
                window,
                initHeight,
                childAt,
                paddingBottom
            )
        )

        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            MessageDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_CHAT_ID", this@ChatDetailActivity.chatId ?: "")
                    putString("KEY_CHAT_TITLE", this@ChatDetailActivity.chatTitle ?: "")
                    putString("KEY_ORDER_SN", orderSn)
                    putString("KEY_CHAT_PRICE", chatPrice)
                    putParcelable("KEY_TRADE_DETAIL", this@ChatDetailActivity.tradeDetail)
                }
            }
        ).commit()
    }

    companion object {
        /**
         * With the defaults this opens the support chat: id "-1" and the title shown, an empty
         * order number and price, and no trade detail.
         */
        fun start(
            context: Context,
            chatId: String = "-1",
            title: String = "在线客服",
            orderSn: String = "",
            chatPrice: String = "",
            detail: TradeDetail? = null
        ) {
            context.startActivity(Intent(context, ChatDetailActivity::class.java).apply {
                putExtra("KEY_CHAT_ID", chatId)
                putExtra("KEY_CHAT_TITLE", title)
                putExtra("KEY_ORDER_SN", orderSn)
                putExtra("KEY_CHAT_PRICE", chatPrice)
                putExtra("KEY_TRADE_DETAIL", detail)
            })
        }
    }
}
