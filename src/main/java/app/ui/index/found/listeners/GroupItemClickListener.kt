/*
 * Opens the movie details screen for a tapped video in a group list, and does nothing for ad
 * items.
 */
package app.ui.index.found.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import android.view.View

class GroupItemClickListener(
    val fragment: GroupListFragment
) : OnItemClickListener {
    /**
     * Every adapter item must be a VideoItemBean, or the cast throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data[position] as VideoItemBean).also { bean ->
            if (!bean.isAd) {
                // A null video id is passed to the details screen as an empty string.
                MovieDetailsActivity.start(
                    fragment.requireContext(),
                    bean.id ?: ""
                )
            }
        }
    }
}
