/*
 * Handles a user-info response. It clears the loading state only when built with showLoading true.
 * A non-null bean is saved through MyApp before being published to userInfo.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

class UserInfoHandler(
    private val showLoading: Boolean,
    private val viewModel: MineViewModel
) : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        // When showLoading is false, loadingState is not touched at all.
        if (showLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        }
        if (null != bean) {
            MyApp.saveUserInfo(bean)
            viewModel.userInfo.setValue(bean)
        }
    }
}
