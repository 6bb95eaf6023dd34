/*
 * Opens the user post screen for the uploader of this row's video, using the id from the adapter
 * item at the holder's current position.
 */
package app.playlist.actions

import android.widget.RelativeLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity

/**
 * 打开用户帖子页面
 */
class OpenUserPostAction(
    val fragment: PlayListFragment,
    val viewHolder: BaseViewHolder
) : (RelativeLayout) -> Unit {

    override fun invoke(it: RelativeLayout) {
        TorleRixActivity.start(
            fragment.requireContext(),
            fragment.adapter.data.get(viewHolder.getAdapterPosition()).video_user.id
        )
    }

}
