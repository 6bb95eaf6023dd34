/*
 * Error handler for the withdraw request: it only turns the loading state off, with no message
 * shown; the exception is not read.
 */
package app.withdraw

import com.dratatia.median.darkwebjy.ui.withdraw.WithDrawViewModel
import common.util.CommonUtils

class WithdrawErrorAction(
    private val viewModel: WithDrawViewModel
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
