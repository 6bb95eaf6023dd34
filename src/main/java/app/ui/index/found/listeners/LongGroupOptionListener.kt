package app.ui.index.found.listeners

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.dialog.callbacks.PopupMenuHelper
import app.index.home.click.FavoriteRepository
import app.index.home.click.IgnoreExceptionHandler
import app.index.home.click.NoOpHandler
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter

/**
 * The option menu of a daily pick's video group: "not interested" drops the block and tells the
 * server; the other option adds the group to, or removes it from, the favourites.
 */
class LongGroupOptionListener(
    val group: HomeVideoGroupBean,
    val imageView: ImageView,
    val adapter: DayPickStyleAdapter,
    val holder: BaseViewHolder
) : (View) -> Unit {

    /**
     * The favourite state is fetched on every tap, so the menu never shows a stale state.
     */
    override fun invoke(view: View) {
        // A null body shows no menu, and errors go to IgnoreExceptionHandler, so a failed check
        // opens nothing.
        NetworkClient.request(
            "video/checkState",
            CheckBean::class.java,
            params = hashMapOf("love_id" to (group.id ?: ""), "type" to "3"),
            success = { checkBean -> checkBean?.also { showMenu(it.hasLove()) } },
            error = IgnoreExceptionHandler
        )
    }

    private fun showMenu(loved: Boolean) {
        // The second label follows the fetched state; any option other than the first one toggles
        // the favourite.
        val options = arrayListOf("不感兴趣", if (loved) "取消收藏" else "加入收藏")
        PopupMenuHelper.show(imageView, options) { option ->
            if (TextUtils.equals("不感兴趣", option)) {
                // layoutPosition is read when the option is picked; the block leaves the list
                // before the request and stays removed whatever its outcome.
                adapter.removeAt(holder.layoutPosition)
                // No toast is shown and success does nothing, so the user sees only the removal.
                NetworkClient.request(
                    "video/dislike",
                    Any::class.java,
                    params = hashMapOf("id" to (group.id ?: ""), "type" to "3"),
                    success = NoOpHandler,
                    showToast = false
                )
            } else {
                // loved is the state before the toggle, so the toast tells the new state.
                FavoriteRepository.favorite(group.id, "3", success = FavoriteToastLambda(loved))
            }
        }
    }
}

/** Short video groups have the same options as long ones. */
typealias ShortGroupOptionListener = LongGroupOptionListener
