/*
 * Error callback that shows the exception message, clears the view model's loading state and sets
 * updateState to false so observers see the failure.
 */
package app.mine.callbacks

import common.util.CommonUtils
import common.util.AppUtils
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class OnMineLoadError(
    private val viewModel: MineViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        AppUtils.showError(e.message)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.updateState.value = false
    }
}
