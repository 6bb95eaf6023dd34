/*
 * Toggles following of a video's uploader. It updates the follow icon and the video's is_follow
 * flag at once, then sends doFollow with the uploader's id. Success goes to
 * PostSubscriptionEventAction. ToggleFollowAction fills the last argument, the slot FavoriteAction
 * uses for IgnoreExceptionHandler.
 */
package app.playlist.actions

import android.widget.ImageView
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment

/**
 * 关注用户
 */
class FollowUserAction(
    val fragment: PlayListFragment,
    val viewHolder: BaseViewHolder,
    val videoDetail: VideoDetailBean
) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        // The new state is the opposite of hasFollow on the adapter item at the holder's current
        // position, and the icon is hidden when it is true.
        var hasFollow = !(fragment.adapter.getItem(viewHolder.getAdapterPosition())).hasFollow
        viewHolder.setGone(com.dratatia.median.jyanwangnew.R.id.iv_userFollow, hasFollow)
        videoDetail.is_follow = if (hasFollow) "y" else "n"
        val map = HashMap<String, String>()
        val id = (fragment.adapter.getItem(viewHolder.getAdapterPosition())).video_user.id
        map["id"] = id

        NetworkClient.request(
            "user/doFollow",
            Any::class.java,
            map,
            PostSubscriptionEventAction,
            ToggleFollowAction(fragment, viewHolder, videoDetail)
        )
    }

}
