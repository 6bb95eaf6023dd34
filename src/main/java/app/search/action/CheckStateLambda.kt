package app.search.action

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import app.dialog.callbacks.PopupMenuHelper

/**
 * Shows the group's popup menu with the favorite option matching the checked state.
 */
class CheckStateLambda(
    private val imageView: ImageView,
    private val fragment: SearchResultGroupFragment,
    private val holder: BaseViewHolder,
    private val bean: HomeVideoGroupBean
) : (CheckBean?) -> Unit {

    override fun invoke(check: CheckBean?) {
        // A null check result shows no menu at all.
        if (check != null) {
            val favorite = check.hasLove()
            // The first option must stay the exact dislike text DislikeOptionAction compares against.
            val list = if (favorite) arrayListOf("不感兴趣", "取消收藏") else arrayListOf("不感兴趣", "加入收藏")
            PopupMenuHelper.show(imageView, list, DislikeOptionAction(fragment, holder, bean, favorite))
        }
    }
}
