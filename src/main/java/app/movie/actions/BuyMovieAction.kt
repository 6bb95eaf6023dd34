/*
 * Handles the answer to a purchase prompt: true starts a buy request for the movie, and false
 * sends the user to recharge. PurchaseSuccessLambda and PurchaseFailedLambda handle success and
 * failure using the view model.
 */
package app.movie.actions

import app.network.NetworkClient
import common.util.CommonUtils
import com.dratatia.median.darkwebjy.bean.response.BuySuccessBean
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.ui.wallet.RechargeActivity

class BuyMovieAction(
    private val activity: MovieDetailsActivity,
    private val bean: VideoDetailBean
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val viewModel = activity.viewModel()
            val id = bean.id
            // The loading state is raised on the view model before the request is sent.
            CommonUtils.setLoadingState(true, null, false, 6, viewModel.loadingState)

            // The movie id is sent as the single "id" parameter.
            NetworkClient.request("movie/doBuy", BuySuccessBean::class.java, CommonUtils.singleMap("id", id), PurchaseSuccessLambda(viewModel, id), PurchaseFailedLambda(viewModel))
        } else {
            RechargeActivity.start(activity)
        }
    }
}
