package app.ui.index.found.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

/**
 * A long video of a daily pick opens its detail screen; ad entries do nothing.
 */
class LongVideoClickListener(
    val styleAdapter: DayPickStyleAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An item that is not a VideoItemBean throws ClassCastException on this cast.
        val bean = adapter.data[position] as VideoItemBean
        if (!bean.isAd) {
            // A null id becomes an empty string; the adapter's context starts the details screen.
            MovieDetailsActivity.start(styleAdapter.context, bean.id ?: "")
        }
    }
}

/** The long videos of a group open the same way as the picked ones. */
typealias CollectionLongClickListener = LongVideoClickListener
