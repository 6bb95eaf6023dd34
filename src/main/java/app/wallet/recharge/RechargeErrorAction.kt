/*
 * Error handler for a recharge request: when loading was shown, it turns the view model's loading
 * state off; the exception is not read.
 */
package app.wallet.recharge

import com.dratatia.median.darkwebjy.ui.wallet.RechargeViewModel
import common.util.CommonUtils

class RechargeErrorAction(
    private val showLoading: Boolean,
    private val viewModel: RechargeViewModel
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (showLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
    }
}
