/*
 * Success callback for a token request. It saves the new token globally, clears the loading state,
 * then sets pendingFlag and loginState to true for observers.
 */
package app.mine.callbacks

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class TokenUpdateHandler(
    private val viewModel: MineViewModel
) : (TokenBean) -> Unit {
    override fun invoke(tokenBean: TokenBean) {
        MyApp.saveToken(tokenBean)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.pendingFlag.value = true
        viewModel.loginState.value = true
    }
}
