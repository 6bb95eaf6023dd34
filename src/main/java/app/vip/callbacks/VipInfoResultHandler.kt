/*
 * Handles a VIP info response by clearing loading if it was shown and publishing the bean. It then
 * restarts the one-per-second tick counter that countdown observers subtract from each group's end
 * time. The previous payJob goes to cancelJobs before the counter is reset to 0 and a new job is
 * launched.
 */
package app.vip.callbacks

import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.darkwebjy.ui.vip.VipViewModel
import common.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VipInfoResultHandler(
    private val showLoading: Boolean,
    private val viewModel: VipViewModel,
) : (VipInfoBean?) -> Unit {
    override fun invoke(bean: VipInfoBean?) {
        if (showLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
        viewModel.infoLiveData.value = bean
        viewModel.cancelJobs(viewModel.payJob)
        viewModel.countLiveData.value = 0
        // Int.MAX_VALUE makes the loop practically endless, and GlobalScope does not tie the job
        // to the view model.
        viewModel.payJob = GlobalScope.launch(Dispatchers.Main) { vipCountdown(value = Int.MAX_VALUE, viewModel) }
    }
}
