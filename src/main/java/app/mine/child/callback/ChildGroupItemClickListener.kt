/*
 * Item click listener for a group's video list that opens the movie details screen for the tapped
 * video, unless the video is an ad.
 */
package app.mine.child.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChildGroupItemClickListener(
    private val fragment: ChildGroupFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter row must be a VideoItemBean or this cast throws; a null video id is passed
        // on as an empty string.
        val item = adapter.data[position] as VideoItemBean
        if (!item.isAd) {
            MovieDetailsActivity.start(fragment.requireContext(), item.id ?: "")
        }
    }
}
