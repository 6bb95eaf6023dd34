package app.client.main.core.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R

/** "猜你想问": scrolls the chat to its questions, the last entry of the list. */
object ProblemClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val list = view.rootView.findViewById<RecyclerView>(R.id.rv_content) ?: return
        val count = list.adapter?.itemCount ?: 0
        // An empty list, or one without an adapter, has no last position, so nothing scrolls.
        if (count > 0) list.scrollToPosition(count - 1)
    }
}
