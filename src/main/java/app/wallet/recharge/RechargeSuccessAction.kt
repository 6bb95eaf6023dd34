/*
 * Success handler for the recharge-options request: it clears the loading state when loading was
 * shown, then stores the payload, null included, in rechargeData.
 */
package app.wallet.recharge

import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.darkwebjy.ui.wallet.RechargeViewModel
import common.util.CommonUtils

class RechargeSuccessAction(
    private val showLoading: Boolean,
    private val viewModel: RechargeViewModel
) : (RechargeBean?) -> Unit {
    override fun invoke(data: RechargeBean?) {
        if (showLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
        viewModel.rechargeData.value = data
    }
}
