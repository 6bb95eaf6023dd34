/*
 * Applies a follow result to one list row: true sets is_follow to "y" and redraws that position,
 * while false shows view again.
 */
package app.index.home.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.bean.response.CreatorBean

/**
 * 关注结果回调：成功则标记已关注并刷新该项，否则重新显示视图
 */
class FollowItemUpdater(
	private val creator: CreatorBean,
	private val adapter: RecyclerView.Adapter<*>,
	private val position: Int,
	private val view: View
) : (Boolean) -> Unit {

	override fun invoke(isFollow: Boolean) {
		if (isFollow) {
			creator.is_follow = "y"
			adapter.notifyItemChanged(position)
		} else {
			// Any exception from making the view visible is swallowed.
			try { view.visibility = View.VISIBLE } catch (_: Exception) {}
		}
	}
}
