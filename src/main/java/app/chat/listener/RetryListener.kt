package app.chat.listener

import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

class RetryListener(private val fragment: MessageDetailFragment) : g.d.a.a.a.h.g {

    /**
     * Clears and reloads the message list.
     */
    override fun a() {
        fragment.resetAndLoad()
    }

}
