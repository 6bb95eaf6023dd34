/*
 * Success counterpart of CreatorFollowErrorHandler, making the same loading-state call when
 * showLoading is true and then passing true to onResult.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.ui.index.home.CreatorViewModel
import common.util.CommonUtils

class CreatorFollowSuccessHandler(
	private val showLoading: Boolean,
	private val viewModel: CreatorViewModel,
	private val onResult: (Boolean) -> Unit
) : (Any?) -> Unit {

	override fun invoke(param: Any?) {
		if (showLoading) {
			CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
		}
		onResult(true)
	}
}
