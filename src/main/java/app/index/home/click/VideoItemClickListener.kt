/*
 * Click handler for a list item that opens its home tab through HomeListFragment.openHomeTab, and
 * does nothing when the item has no mHomeTabBean.
 */
package app.index.home.click

import android.view.View
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment

/**
 * 列表项点击回调
 * 检查 homeTabBean 是否存在 -> 存在则调用 openHomeTab
 */
class VideoItemClickListener(
	private val item: VideoItemBean,
	private val fragment: HomeListFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		if (item.mHomeTabBean != null) {
			HomeListFragment.openHomeTab(fragment, item.mHomeTabBean!!)
		}
	}
}
