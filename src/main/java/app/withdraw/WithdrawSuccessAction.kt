/*
 * Handles a successful withdraw: it ends loading, shows a confirmation toast, requests fresh user
 * info and subtracts the withdrawn points from the balance held on the view model.
 */
package app.withdraw

import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.withdraw.WithDrawViewModel
import common.util.CommonUtils
import common.util.AppUtils

class WithdrawSuccessAction(
    private val viewModel: WithDrawViewModel,
    private val point: String
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        AppUtils.showToast("提现申请已提交")
        NetworkClient.request(
            "user/info",
            UserInfoBean::class.java,
            success = UserInfoCallback
        )
        // An unparsable balance counts as zero
        val current = viewModel.balance.value?.toIntOrNull() ?: 0
        // Example: balance "500" and point "120" give "380"; a point that does not parse as an
        // integer makes toInt throw.
        viewModel.balance.value = (current - point.toInt()).toString()
    }
}
