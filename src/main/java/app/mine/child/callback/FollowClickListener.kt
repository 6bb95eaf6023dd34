/*
 * Click listener that sends a follow request for the item's user id. A Boolean reply goes to
 * FollowResultCallback, keyed by that id, and failures go to FollowErrorCallback with the
 * fragment.
 */
package app.mine.child.callback

import android.view.View
import common.util.CommonUtils
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.FollowItem
import com.dratatia.median.darkwebjy.ui.mine.child.FollowTabFragment

class FollowClickListener(
    private val fragment: FollowTabFragment,
    private val item: FollowItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = CommonUtils.singleMap("user_id", item.id)
        NetworkClient.request(
            "user/follow",
            Boolean::class.java,
            params,
            FollowResultCallback(item.id),
            FollowErrorCallback(fragment)
        )
    }
}
