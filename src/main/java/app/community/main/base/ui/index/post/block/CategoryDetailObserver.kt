/*
 * Fills the board detail page's header from each PostCategoryDetailBean the observed data
 * delivers, writing four text views looked up by id in the activity on every change.
 */
package app.community.main.base.ui.index.post.block

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostCategoryDetailBean
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity

/** Shows the loaded board header: its name, description, post count and follow state. */
class CategoryDetailObserver(private val activity: PostCategoryDetailActivity) : Observer<PostCategoryDetailBean> {
    override fun onChanged(value: PostCategoryDetailBean) {
        // A bean without cat_info leaves the whole header as it was, with no view touched.
        val info = value.cat_info ?: return
        activity.findViewById<TextView>(R.id.tv_postcategory_name).text = info.name
        activity.findViewById<TextView>(R.id.tv_postcategory_description).text = info.desc
        // post_count is joined as text, so a count of "12" shows "12个帖子".
        activity.findViewById<TextView>(R.id.tv_postcategory_count).text = info.post_count + "个帖子"
        // Only the exact value "y" counts as followed; any other value shows "关注".
        activity.findViewById<TextView>(R.id.itv_postuser_follow).text = if (info.is_follow == "y") "已关注" else "关注"
    }
}
