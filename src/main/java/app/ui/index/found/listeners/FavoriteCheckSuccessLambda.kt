/*
 * Turns a favorite-state check into a popup menu anchored on the tapped image: "不感兴趣" is always
 * the first entry, and the second entry is either remove-from-favorites or add-to-favorites
 * depending on the current state.
 */
package app.ui.index.found.listeners

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.index.found.GroupListFragment
import app.dialog.callbacks.PopupMenuHelper

class FavoriteCheckSuccessLambda(
    val imageView: ImageView,
    val fragment: GroupListFragment,
    val holder: BaseViewHolder,
    val bean: HomeVideoGroupBean
) : (CheckBean?) -> Unit {
    override fun invoke(checkBean: CheckBean?) {
        // A null check result shows no menu.
        checkBean?.also {
            val like = it.hasLove()
            val optionList = ArrayList<String>()
            optionList.add("不感兴趣")
            optionList.add(
                if (like) "取消收藏" else "加入收藏"
            )
            // like is passed on to DislikeOptionLambda, which uses it to word the toast after
            // toggling.
            PopupMenuHelper.show(
                imageView,
                optionList,
                DislikeOptionLambda(
                    fragment, holder, bean, like
                )
            )
        }
    }
}
