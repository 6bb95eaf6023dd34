/*
 * Page-load callback for one home tab: a non-empty response replaces the tab's items and raises
 * nextPage, for example from 3 to 4, while an empty one sets it back to 1.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.bean.response.home.HomeTabBean
import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment
import common.util.AppUtils

/**
 * 首页 tab 分页数据回调：有数据则替换列表、页码加一并刷新该项，否则把页码重置为 1
 */
class HomeTabLoadHandler(
	private val tabBean: HomeTabBean,
	private val fragment: HomeListFragment,
	private val position: Int
) : (List<*>) -> Unit {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(response: List<*>) {
		if (AppUtils.hasItems(response)) {
			// The response must be an ArrayList of VideoItemBean, or this cast throws.
			tabBean.items = response as ArrayList<VideoItemBean>
			tabBean.nextPage++
			try {
				fragment.adapter.notifyItemChanged(position)
			} catch (_: Exception) {}
		} else {
			try {
				if (tabBean.nextPage != 1) {
					tabBean.nextPage = 1
				}
			} catch (_: Exception) {}
		}
	}
}
