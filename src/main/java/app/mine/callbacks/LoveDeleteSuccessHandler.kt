/*
 * On a successful delete, clears selectedItems before refresh() reloads the list, then shows a
 * toast. The bean argument is not read.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.LoveShortVideoListFragment
import common.util.AppUtils

class LoveDeleteSuccessHandler(private val fragment: LoveShortVideoListFragment) :
	(VideoItemBean?) -> Unit {
	override fun invoke(it: VideoItemBean?) {
		fragment.selectedItems.clear()
		fragment.refresh()
		AppUtils.showToast("删除成功")
	}
}
