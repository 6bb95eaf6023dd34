package app.community.main.base.ui.index.post.block

import app.util.JsonMapParser
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity
import kotlinx.android.synthetic.main.act_post_category_detail.itv_postuser_follow

/** Shows the board's new follow state ("status" "y" or "n") on the follow button. */
class FollowSuccessLambda(
    private val viewModel: PostHomeViewModel,
    private val activity: PostCategoryDetailActivity
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        // Any status other than "y", or a response without one, counts as not followed.
        val followed = JsonMapParser.parse(response)["status"] == "y"
        activity.itv_postuser_follow.text = if (followed) "已关注" else "关注"
    }
}
