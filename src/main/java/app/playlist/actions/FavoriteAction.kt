/*
 * Sends the doFavorite request for one video and passes the response to CollectCountAction. The
 * collect label therefore changes only after the server call returns, not on the tap itself.
 */
package app.playlist.actions

import android.text.TextUtils
import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * 执行收藏
 */
class FavoriteAction(
    val fragment: PlayListFragment,
    val videoDetail: VideoDetailBean,
    val view: ImageTextView
) : (ImageTextView) -> Unit {

    override fun invoke(it: ImageTextView) {
        val id: String = videoDetail.id
        val canvas = ""
        fragment.apply {
            // The request body carries the video id, and the "canvas" key is added only when that
            // value is non-empty. Errors go to IgnoreExceptionHandler.
            NetworkClient.request(
                "movie/doFavorite",
                Any::class.java,
                HashMap<String, String>().apply {
                    put("id", id)
                    if (!TextUtils.isEmpty(canvas))
                        put("canvas", canvas)
                },
                CollectCountAction(this@FavoriteAction.view, this),
                IgnoreExceptionHandler
            )
        }

    }

}
