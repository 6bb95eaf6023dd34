package app.client.main.core.ui.chat

import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

/** Pulling down at the top of the chat loads the next older page of messages. */
class UpFetchListener(
    private val upFetch: BaseUpFetchModule,
    private val fragment: MessageDetailFragment
) : OnUpFetchListener {
    override fun onUpFetch() {
        // The fetch is marked as running before the load starts, while the library's up-fetch
        // state is set.
        upFetch.isUpFetching = true
        // The page advances first, so loadMessages fetches the page after the oldest one already
        // shown.
        fragment.page++
        fragment.loadMessages()
    }
}
