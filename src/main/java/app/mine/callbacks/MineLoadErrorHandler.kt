/*
 * On failure, clears the view model's loading state through CommonUtils. The exception itself is
 * not inspected.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

class MineLoadErrorHandler(private val viewModel: MineViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
