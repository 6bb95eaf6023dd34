/*
 * Sorts chat messages by id, converted with toInt, in ascending order. T is generic, but every
 * element must be a ChatMsgBean.MessageBean or the cast throws.
 */
package app.chat.listener

import com.dratatia.median.darkwebjy.bean.response.ChatMsgBean

class MessageIdComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int = compareValues((first as ChatMsgBean.MessageBean).id.toInt(), (second as ChatMsgBean.MessageBean).id.toInt())

}
