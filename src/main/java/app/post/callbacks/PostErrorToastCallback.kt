package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.ui.AppUtils
import common.util.CommonUtils

/**
 * Turns loading off before showing the exception message as an error.
 */
class PostErrorToastCallback(private val viewModel: PostViewModel) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        CommonUtils.setLoading(false, null, false, 6, viewModel.loadingHost())
        AppUtils.showError(e.message)
    }
}
