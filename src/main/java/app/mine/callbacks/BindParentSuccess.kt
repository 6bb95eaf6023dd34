package app.mine.callbacks

import app.common.CommonUtils
import app.util.AppUtils
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class BindParentSuccess(
    private val parentName: String,
    private val viewModel: MineViewModel
) : (String) -> Unit {
    /**
     * On a successful bind, stores the parent name in the cached user info, ends loading and sets
     * updateState to true.
     */
    override fun invoke(result: String) {
        AppUtils.toastSuccess("绑定成功")
        MyApp.getUserInfo().parent_name = parentName
        CommonUtils.updateLoading(false, null, false, 6, viewModel.loadingState)
        viewModel.updateState.value = true
    }
}
