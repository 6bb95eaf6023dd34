/*
 * Success callback that shows a deletion-success toast and then refreshes the fragment's list. The
 * message goes unused.
 */
package app.mine.callbacks

import common.util.AppUtils
import com.dratatia.median.darkwebjy.ui.mine.RemoveMyVideosListFragment

class RemoveVideosSuccessHandler(
    private val fragment: RemoveMyVideosListFragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        AppUtils.showToast("删除成功")
        fragment.refresh()
    }
}
