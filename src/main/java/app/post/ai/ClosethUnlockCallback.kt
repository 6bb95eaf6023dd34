package app.post.ai

import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity

/**
 * 提交完成后的回调：关闭加载，参数为 true 时打开 UnlockWithBuyActivity 并结束当前页面
 */
class ClosethUnlockCallback(private val activity: PostAiClearClosethActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.hideLoading()
        if (it) {
            UnlockWithBuyActivity.start(activity, 3)
            activity.finish()
        }
    }
}
