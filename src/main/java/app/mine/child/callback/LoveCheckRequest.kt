/*
 * Checks a video group's favorite state with the server before showing its popup menu. A tap sends
 * the group id with type "3" to the check endpoint, and when a CheckBean comes back, both the menu
 * labels and the DislikeOptionAction handler depend on whether the group is already loved.
 */
package app.mine.child.callback

import android.widget.ImageView
import app.dialog.callbacks.PopupMenuHelper
import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment

class LoveCheckRequest(
    private val bean: HomeVideoGroupBean,
    private val view: ImageView,
    private val fragment: ChildGroupFragment,
    private val holder: BaseViewHolder
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        // A null id is sent as an empty string.
        val id = bean.id
        NetworkClient.request("video/checkState", CheckBean::class.java, hashMapOf("love_id" to (id ?: ""), "type" to "3"), { check: CheckBean? ->
            if (check != null) {
                val isCollected = check.hasLove()
                // The second menu entry toggles the favorite state of the group
                PopupMenuHelper.show(
                    view,
                    if (isCollected) arrayListOf("不感兴趣", "取消收藏") else arrayListOf("不感兴趣", "加入收藏"),
                    DislikeOptionAction(fragment, holder, bean, isCollected)
                )
            }
        }, IgnoreExceptionHandler)
    }
}
