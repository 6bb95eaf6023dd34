/*
 * On success, shows a toast and then refreshes the fragment. The response string is ignored.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.RemoveShortVideoListFragment
import common.util.AppUtils

class RemoveSuccessHandler(private val fragment: RemoveShortVideoListFragment) :
	(String?) -> Unit {
	override fun invoke(it: String?) {
		AppUtils.showToast("删除成功")
		fragment.refresh()
	}
}
