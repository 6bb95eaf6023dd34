/*
 * Success callback for a purchase: it turns loading off, requests fresh user info from user/info
 * for UserInfoCallback, shows a success message, and reloads the video detail.
 */
package app.movie.actions

import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.BuySuccessBean
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import common.util.CommonUtils
import common.util.AppUtils

class PurchaseSuccessLambda(private val viewModel: MovieDetailsViewModel, private val videoId: String) : ((BuySuccessBean?) -> Unit) {

    override fun invoke(p1: BuySuccessBean?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        NetworkClient.request(
            "user/info",
            UserInfoBean::class.java,
            success = UserInfoCallback,
        )
        AppUtils.showSuccess("购买成功")
        // The reload uses the id given at construction, not whichever video the view model
        // currently holds.
        viewModel.loadVideoDetail(videoId)
    }

}
