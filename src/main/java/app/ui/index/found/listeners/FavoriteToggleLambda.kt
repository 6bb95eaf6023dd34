/*
 * Starts the group menu flow: tapping the image asks the server for the group's favorite state,
 * and on success FavoriteCheckSuccessLambda builds the popup, whose choice DislikeOptionLambda
 * then handles.
 */
package app.ui.index.found.listeners

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient

class FavoriteToggleLambda(
    val bean: HomeVideoGroupBean,
    val imageView: ImageView,
    val fragment: GroupListFragment,
    val holder: BaseViewHolder
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        // A null id is sent as an empty love_id, and type "3" is the same value the dislike and
        // favorite calls downstream send.
        NetworkClient.request(
            "video/checkState",
            CheckBean::class.java,
            params = hashMapOf(
                "love_id" to (bean.id ?: ""),
                "type" to "3"
            ),
            success = FavoriteCheckSuccessLambda(
                imageView, fragment, holder, bean
            ),
            error = IgnoreExceptionHandler
        )
    }
}
