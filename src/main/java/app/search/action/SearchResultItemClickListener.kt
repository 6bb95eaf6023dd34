/*
 * Opens movie details for a tapped search result and skips entries marked as ads.
 */
package app.search.action

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Opens the movie details for a clicked non-ad search result.
 */
class SearchResultItemClickListener(
    private val fragment: SearchResultGroupFragment
) : OnItemClickListener {

    /**
     * The cast requires every adapter entry to be a VideoItemBean.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data.get(position) as VideoItemBean).let { itemBean ->
            if (!itemBean.isAd) {
                // A null video id is passed as an empty string, and requireContext throws if the
                // fragment is detached.
                MovieDetailsActivity.start(fragment.requireContext(), itemBean.id ?: "")
            }
        }
    }
}
