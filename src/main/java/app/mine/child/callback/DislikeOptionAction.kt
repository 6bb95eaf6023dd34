/*
 * Acts on the label chosen from the group options menu. The not-interested label removes the row
 * locally and reports it to the server; any other label toggles the favourite through
 * FavoriteRepository.
 */
package app.mine.child.callback

import android.text.TextUtils
import app.index.home.click.FavoriteRepository
import app.index.home.click.NoOpHandler
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment

/**
 * 处理菜单选项：不感兴趣或切换收藏
 */
class DislikeOptionAction(
    private val fragment: ChildGroupFragment,
    private val holder: BaseViewHolder,
    private val bean: HomeVideoGroupBean,
    private val liked: Boolean
) : (String) -> Unit {
    override fun invoke(label: String) {
        if (TextUtils.equals("不感兴趣", label)) {
            // The row is removed before the request is sent, and nothing here restores it if the
            // request fails. layoutPosition is read at selection time, so it accounts for rows
            // removed earlier.
            fragment.groupAdapter.removeAt(holder.layoutPosition)
            val loveId = bean.id
            val params = HashMap<String, String>()
            params["id"] = loveId ?: ""
            params["type"] = "3"
            NetworkClient.request<Any>(
                "video/dislike",
                Any::class.java,
                params,
                NoOpHandler
            )
        } else {
            // The liked flag captured when the menu was built picks the toast text, so the message
            // follows the state before the toggle.
            FavoriteRepository.favorite(
                bean.id,
                "3",
                success = FavoriteToastAction(liked)
            )
        }
    }
}
