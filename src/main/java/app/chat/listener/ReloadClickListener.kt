/*
 * Handles a click that reloads the message list from scratch.
 */
package app.chat.listener

import android.view.View
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment
import com.dratatia.median.jyanwangnew.R

class ReloadClickListener(private val fragment: MessageDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The loading layout is set as the empty view first, so an empty list shows loading while
        // resetAndLoad runs.
        fragment.messageAdapter.setEmptyView(R.layout.loading_view)
        fragment.resetAndLoad()
    }

}
