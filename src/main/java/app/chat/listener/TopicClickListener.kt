/*
 * Handles taps in a topic list by reading the tapped row as a Topic.
 */
package app.chat.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.Topic

object TopicClickListener : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The data at this position must be a Topic, or the cast throws.
        val topic = adapter.data[position] as Topic
    }
}
