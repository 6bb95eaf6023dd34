/*
 * Error callback that clears the view model's loading state and reports the failure by setting
 * resetState to false.
 */
package app.mine.callbacks

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class MineViewModelFalseHandler(
    private val viewModel: MineViewModel
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.resetState.value = false
    }
}
