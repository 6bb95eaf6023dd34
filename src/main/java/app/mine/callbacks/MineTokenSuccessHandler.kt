/*
 * Success callback for a token request that stores the token app-wide, clears the view model's
 * loading state and then sets registerState to true for observers.
 */
package app.mine.callbacks

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class MineTokenSuccessHandler(
    private val viewModel: MineViewModel
) : (TokenBean) -> Unit {

    override fun invoke(token: TokenBean) {
        MyApp.saveToken(token)
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.registerState.value = true
    }
}
