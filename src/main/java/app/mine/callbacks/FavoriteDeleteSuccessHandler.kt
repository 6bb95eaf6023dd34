/*
 * On a successful delete, empties the fragment's selection before refreshing its list, then shows
 * a toast. The VideoItemBean argument is ignored.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.FavoriteHistoryListFragment
import common.util.AppUtils

class FavoriteDeleteSuccessHandler(private val fragment: FavoriteHistoryListFragment) :
	(VideoItemBean?) -> Unit {
	override fun invoke(it: VideoItemBean?) {
		fragment.selectedItems.clear()
		fragment.refresh()
		AppUtils.showToast("删除成功")
	}
}
