/*
 * Handles a tap on an FAQ entry inside a chat. It first adds two local messages to the fragment,
 * the question as if the current user sent it and the stored answer as if the chat partner
 * replied. It then sends only the question to "user/sendMessage", tagged with the fragment's
 * faqKey. The server response is discarded and no toast is shown.
 */
package app.chat.listener

import android.view.View
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.request.ChatRequest
import com.dratatia.median.darkwebjy.bean.response.ChatMsgBean
import com.dratatia.median.darkwebjy.bean.response.FaqBean
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

class FaqItemClickListener(private val fragment: MessageDetailFragment, private val item: ChatMsgBean.MessageBean) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data must hold FaqBean.FaqItem at this position, or the cast throws.
        val faqItem = adapter.data[position] as FaqBean.FaqItem

        // the question, shown as sent by the current user
        val userBean = ChatMsgBean.MessageBean()
        userBean.user_id = MyApp.userInfo.user_id ?: ""
        userBean.head_img = MyApp.userInfo.img ?: ""
        userBean.is_my = "y"
        userBean.nickname = MyApp.userInfo.nickname ?: ""
        userBean.type = "text"
        userBean.content = faqItem.title

        // the answer, shown as sent by the chat partner
        val auntBean = ChatMsgBean.MessageBean()
        auntBean.user_id = fragment.chatId ?: ""
        // The partner's avatar comes from the message bean given to this listener, while its id
        // and name come from the fragment.
        auntBean.head_img = item.head_img ?: ""
        auntBean.is_my = "n"
        auntBean.nickname = fragment.chatTitle ?: ""
        auntBean.type = "text"
        auntBean.content = faqItem.content

        // The order matters: the question is placed before its answer.
        val faqMessages = arrayListOf(userBean, auntBean)
        // The messages are displayed before the request is made and whatever its outcome, so they
        // appear even if sending fails.
        fragment.showMessages(faqMessages)

        val bean = ChatRequest()
        bean.content = faqItem.title
        bean.type = fragment.faqKey
        bean.to_user_id = fragment.chatId
        // Only the title is sent; the answer text stays local.
        NetworkClient.request("user/sendMessage", String::class.java, bean, IgnoreStringLambda, showToast = false)
    }

}
