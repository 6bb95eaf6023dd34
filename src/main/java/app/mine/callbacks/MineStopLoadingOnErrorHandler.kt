package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

/**
 * Clears the loading state and ignores the exception.
 */
class MineStopLoadingOnErrorHandler(private val viewModel: MineViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
