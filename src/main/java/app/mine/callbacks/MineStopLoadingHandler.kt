/*
 * On failure, clears the loading state the same way as MineLoadErrorHandler and also sets
 * registerState to false. The exception is ignored.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

class MineStopLoadingHandler(private val viewModel: MineViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.registerState.value = false
    }
}
