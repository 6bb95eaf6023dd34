/*
 * Success callback for binding a parent. It shows a toast, stores the parent name on the global
 * user info, clears the loading state and sets updateState to true.
 */
package app.mine.callbacks

import common.util.CommonUtils
import common.util.AppUtils
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class BindParentSuccess(
    private val parentName: String,
    private val viewModel: MineViewModel
) : (String) -> Unit {
    override fun invoke(result: String) {
        AppUtils.showSuccess("绑定成功")
        MyApp.userInfo.parent_name = parentName
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.updateState.value = true
    }
}
