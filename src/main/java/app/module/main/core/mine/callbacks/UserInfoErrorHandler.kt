package app.module.main.core.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

/**
 * A failed "user/info": clears the loading state; the request itself toasts the error. The
 * shown user stays as it was.
 */
class UserInfoErrorHandler(
    private val toastError: Boolean,
    private val viewModel: MineViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // The exception is not read, so every failure ends loading in the same way.
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
    }
}
