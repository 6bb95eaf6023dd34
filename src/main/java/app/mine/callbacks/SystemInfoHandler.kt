/*
 * Clears the loading state on every response. Only a non-null SystemInfoBean is stored app-wide
 * through MyApp and then published to extraState.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

class SystemInfoHandler(private val viewModel: MineViewModel) : (SystemInfoBean?) -> Unit {
    override fun invoke(bean: SystemInfoBean?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        // A null result leaves both MyApp and extraState unchanged.
        if (null != bean) {
            MyApp.setSystemInfo(bean)
            viewModel.extraState.value = bean
        }
    }
}
