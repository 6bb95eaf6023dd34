/*
 * Looks up the video at the holder's adapter position when clicked and starts the balance check
 * for it, sending the result to BuyVideoCallback for purchase or recharge.
 */
package app.playlist.actions

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

internal class OpenMovieAtPositionAction(
    private val fragment: PlayListFragment,
    private val holder: BaseViewHolder
) : () -> Unit {

    override fun invoke() {
        val bean = fragment.videoAdapter().data[holder.adapterPosition]
        MovieDetailsActivity.checkBalance(bean, BuyVideoCallback(bean, fragment))
    }
}
