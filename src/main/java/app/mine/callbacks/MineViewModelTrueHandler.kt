/*
 * Success callback that clears the view model's loading state and sets resetState to true. The
 * message text is ignored.
 */
package app.mine.callbacks

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class MineViewModelTrueHandler(
    private val viewModel: MineViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.resetState.value = true
    }
}
