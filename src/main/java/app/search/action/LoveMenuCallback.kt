/*
 * Turns the video/checkState answer into a two-entry popup over the group's icon. The first entry
 * is always the dislike option, and the second depends on hasLove(). That same hasLove value is
 * given to DislikeOptionAction, so the favorite call sees the state the menu was built from.
 */
package app.search.action

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import app.dialog.callbacks.PopupMenuHelper

class LoveMenuCallback(val view: ImageView, val fragment: SearchResultGroupFragment, val holder: BaseViewHolder, val bean: HomeVideoGroupBean) :
    (CheckBean?) -> Unit {
    override fun invoke(checkBean: CheckBean?) {
        // A null CheckBean shows no menu at all.
        checkBean?.run {
            val hasLove = hasLove()
            val options = if (hasLove) arrayListOf(
                    "不感兴趣",
                    "取消收藏"
                ) else arrayListOf("不感兴趣", "加入收藏")
            PopupMenuHelper.show(
                view,
                options,
                DislikeOptionAction(
                    fragment,
                    holder,
                    bean,
                    hasLove
                )
            )
        }
    }

}
