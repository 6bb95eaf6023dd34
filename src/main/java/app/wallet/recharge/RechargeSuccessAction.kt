package app.wallet.recharge

import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.darkwebjy.ui.wallet.RechargeViewModel
import common.CommonUtils

/**
 * Stores fetched recharge data; the loading indicator is hidden only when this request showed it.
 */
class RechargeSuccessAction(
    private val showLoading: Boolean,
    private val viewModel: RechargeViewModel
) : (RechargeBean?) -> Unit {
    override fun invoke(data: RechargeBean?) {
        if (showLoading) {
            CommonUtils.showLoading(false, null, false, 6, viewModel.loadingData)
        }
        // A null result is still posted, so observers clear their lists.
        viewModel.rechargeData.value = data
    }
}
