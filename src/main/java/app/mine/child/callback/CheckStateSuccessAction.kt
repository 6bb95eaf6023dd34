/*
 * Builds a two-entry options menu from the favourite-state reply and shows it on the icon. The
 * chosen label goes to DislikeOptionAction together with the favourite flag read here.
 */
package app.mine.child.callback

import android.widget.ImageView
import app.dialog.callbacks.PopupMenuHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment

/**
 * 检查收藏状态成功后弹出操作菜单
 */
class CheckStateSuccessAction(
    private val icon: ImageView,
    private val fragment: ChildGroupFragment,
    private val holder: BaseViewHolder,
    private val bean: HomeVideoGroupBean
) : (CheckBean?) -> Unit {
    override fun invoke(data: CheckBean?) {
        // A null reply shows no menu at all.
        data?.let {
            val favorited = it.hasLove()
            // The first entry is always the not-interested option; the second offers removing the
            // favourite when hasLove is true and adding it otherwise.
            val options = if (favorited) {
                arrayListOf("不感兴趣", "取消收藏")
            } else {
                arrayListOf("不感兴趣", "加入收藏")
            }
            PopupMenuHelper.show(icon, options, DislikeOptionAction(fragment, holder, bean, favorited))
        }
    }
}
