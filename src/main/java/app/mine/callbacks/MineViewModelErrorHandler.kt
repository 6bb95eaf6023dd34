package app.mine.callbacks

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class MineViewModelErrorHandler(
    private val viewModel: MineViewModel
) : (Exception) -> Unit {

    /**
     * On failure, clears loading and sets both pendingFlag and refreshState to false so the UI
     * leaves its busy state.
     */
    override fun invoke(exception: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.pendingFlag.value = false
        viewModel.refreshState.value = false
    }
}
