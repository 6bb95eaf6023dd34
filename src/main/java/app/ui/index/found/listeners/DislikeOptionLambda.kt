/*
 * Acts on the option picked in a video group's popup menu: "不感兴趣" (not interested) removes the row
 * and reports a dislike, and any other option toggles the favorite and shows a toast.
 */
package app.ui.index.found.listeners

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import app.index.home.click.FavoriteRepository
import app.index.home.click.NoOpHandler
import app.network.NetworkClient

class DislikeOptionLambda(
    val fragment: GroupListFragment,
    val holder: BaseViewHolder,
    val bean: HomeVideoGroupBean,
    val loved: Boolean
) : (String) -> Unit {
    override fun invoke(option: String) {
        if (TextUtils.equals("不感兴趣", option)) {
            // The row is removed before the request is sent, so it disappears whatever the server
            // replies.
            fragment.adapter.removeAt(holder.layoutPosition)
            // A null id is sent as an empty string, and the reply is handed to a no-op handler
            // with no toast.
            NetworkClient.request(
                "video/dislike",
                Any::class.java,
                params = hashMapOf(
                    "id" to (bean.id ?: ""),
                    "type" to "3"
                ),
                success = NoOpHandler,
                showToast = false
            )
        } else {
            // loved is the state from before the toggle, so the toast can tell whether the item
            // was added or removed.
            FavoriteRepository.favorite(
                bean.id,
                "3",
                success = FavoriteToastLambda(loved)
            )
        }
    }
}
