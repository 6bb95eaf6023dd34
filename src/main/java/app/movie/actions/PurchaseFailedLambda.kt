/*
 * Error callback for a purchase: it shows the message 购买失败 (purchase failed) and turns the loading
 * state off.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import common.util.CommonUtils
import common.util.AppUtils

class PurchaseFailedLambda(private val viewModel: MovieDetailsViewModel) : ((Exception) -> Unit) {

    override fun invoke(p1: Exception) {
        AppUtils.showSuccess("购买失败")
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }

}
