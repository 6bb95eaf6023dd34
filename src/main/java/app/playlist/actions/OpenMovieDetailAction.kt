/*
 * Starts the balance check for a video fixed when the action was built, without reading the
 * adapter, and sends the result to BuyVideoCallback.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

internal class OpenMovieDetailAction(
    private val fragment: PlayListFragment,
    private val bean: VideoDetailBean
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            MovieDetailsActivity.checkBalance(bean, BuyVideoCallback(bean, this))
        }
    }
}
