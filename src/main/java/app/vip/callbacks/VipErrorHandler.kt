/*
 * Error callback for the VIP info request. Only when that request showed a loading indicator does
 * it clear the loading state through CommonUtils.
 */
package app.vip.callbacks

import com.dratatia.median.darkwebjy.ui.vip.VipViewModel
import common.util.CommonUtils

class VipErrorHandler(
    private val showLoading: Boolean,
    private val viewModel: VipViewModel,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (showLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
    }
}
