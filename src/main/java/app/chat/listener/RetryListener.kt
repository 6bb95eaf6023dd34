/*
 * Routes the adapter's load-more callback to fragment.resetAndLoad, the same call
 * ReloadClickListener makes, without changing the empty view.
 */
package app.chat.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

class RetryListener(private val fragment: MessageDetailFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        fragment.resetAndLoad()
    }

}
