/*
 * After a works item is deleted, hides loading, shows a success toast and removes that item from
 * the fragment's adapter.
 */
package app.medialib.callbacks

import com.dratatia.median.darkwebjy.bean.response.WorksBean
import com.dratatia.median.darkwebjy.ui.index.medialib.child.WorksListFragment
import common.util.AppUtils

class WorksDeleteSuccess(
    private val fragment: WorksListFragment,
    private val bean: WorksBean
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.hideLoading()
        AppUtils.showToast("删除成功")
        fragment.worksAdapter().remove(bean)
    }
}
