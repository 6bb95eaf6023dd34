/*
 * Starts a withdraw request from the cash screen: it turns on the loading state with a progress
 * message, posts the point amount and the three account fields to user/withdraw, and keeps the
 * returned job on the view model. The success and error actions both turn that loading state off
 * again.
 */
package app.withdraw

import app.network.NetworkClient
import base.state.LoadingState
import com.dratatia.median.darkwebjy.ui.withdraw.CashActivity

class WithdrawSubmitAction(
    private val activity: CashActivity,
    private val point: String,
    private val account: String,
    private val accountName: String,
    private val bankName: String
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.loadingState.value = LoadingState(true, "正在操作……")
        val params = hashMapOf(
            "point" to point,
            "account" to account,
            "account_name" to accountName,
            "bank_name" to bankName
        )
        // The job is stored on the view model, so it can be reached after this action returns.
        viewModel.requestJob = NetworkClient.request(
            "user/withdraw",
            String::class.java,
            params,
            WithdrawSuccessAction(viewModel, point),
            WithdrawErrorAction(viewModel)
        )
    }
}
