/*
 * Runs as an error callback and ignores the exception. It inverts hasFollow of the adapter item at
 * the holder's position, hides iv_userFollow when the inverted value is true, and writes "y" or
 * "n" into the given video's is_follow.
 */
package app.playlist.actions

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.jyanwangnew.R

internal class ToggleFollowAction(
    private val fragment: PlayListFragment,
    private val holder: BaseViewHolder,
    private val video: VideoDetailBean
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        val item = fragment.videoAdapter().getItem(holder.adapterPosition)
        val hasFollow = !item.hasFollow
        holder.setGone(R.id.iv_userFollow, hasFollow)
        video.is_follow = if (hasFollow) "y" else "n"
    }
}
