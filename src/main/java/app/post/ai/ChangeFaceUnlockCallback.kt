package app.post.ai

import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceVideoFragment
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity

/**
 * 换脸视频提交完成后的回调：关闭加载，参数为 true 时打开 UnlockWithBuyActivity 并结束当前页面
 */
class ChangeFaceUnlockCallback(
    private val fragment: PostAiChangeFaceVideoFragment,
) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.hideLoading()
        if (it) {
            UnlockWithBuyActivity.start(fragment.requireContext(), 3)
            fragment.activity?.finish()
        }
    }
}
