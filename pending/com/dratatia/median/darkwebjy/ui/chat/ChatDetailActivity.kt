// Entry stand-in for ChatDetailActivity: the real class,
// src/main/java/com/dratatia/median/darkwebjy/ui/chat/ChatDetailActivity.kt,
// does not build yet (a later issue). Until it does, this gives its callers the entry they use
// (the class and its start) with an empty page. Delete this file when the real one joins the build.
package com.dratatia.median.darkwebjy.ui.chat

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.TradeDetail
import com.dratatia.median.darkwebjy.core.MyThemeActivity

class ChatDetailActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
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
