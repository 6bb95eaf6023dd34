/*
 * After a post is published, shows a success toast and hides loading. For normal, dark or homepage
 * post types it opens MyPostListActivity at list index 1 and finishes the input screen. Any other
 * type sets MyApp.publishFlag to "1" and just finishes.
 */
package app.post.callbacks

import android.content.Intent
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.post.MyPostListActivity
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity
import common.util.AppUtils

class PostPublishSuccessCallback(
    private val activity: PostInputActivity,
) : (String) -> Unit {
    override fun invoke(result: String) {
        AppUtils.showToast("发布成功")
        activity.hideLoading()
        if (PostInputActivity.postType == "normal" || PostInputActivity.postType == "dark" || PostInputActivity.postType == "homepage") {
            MyPostListActivity.myPostListIndex = 1
            activity.startActivity(Intent(activity, MyPostListActivity::class.java))
            activity.finish()
        } else {
            MyApp.publishFlag = "1"
            activity.finish()
        }
    }
}
