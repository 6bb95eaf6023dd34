/*
 * Opens the user page for a followed entry when its avatar is tapped, passing the fragment's
 * context and the entry's id.
 */
package app.mine.child.callback

import com.dratatia.median.darkwebjy.bean.response.FollowItem
import com.dratatia.median.darkwebjy.ui.mine.child.FollowTabFragment
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity
import com.dratatia.median.darkwebjy.view.image.CircleImageView

class FollowAvatarClickListener(
    private val fragment: FollowTabFragment,
    private val item: FollowItem
) : (CircleImageView) -> Unit {
    override fun invoke(it: CircleImageView) {
        // requireContext throws if the fragment is no longer attached.
        TorleRixActivity.start(fragment.requireContext(), item.id)
    }
}
