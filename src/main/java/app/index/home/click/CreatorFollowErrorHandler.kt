/*
 * Failure callback for a creator follow request: when showLoading is true it switches viewModel's
 * loading state off, then always passes false to onResult.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.ui.index.home.CreatorViewModel
import common.util.CommonUtils

/**
 * 失败回调：需要时关闭加载状态，然后回传 false
 */
class CreatorFollowErrorHandler(
	private val showLoading: Boolean,
	private val viewModel: CreatorViewModel,
	private val onResult: (Boolean) -> Unit
) : (Exception) -> Unit {

	override fun invoke(e: Exception) {
		if (showLoading) {
			CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
		}
		onResult(false)
	}
}
