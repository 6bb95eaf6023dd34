/*
 * Error callback that only hides the fragment's loading indicator. The exception is ignored.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.RemoveShortVideoListFragment

class RemoveErrorHandler(private val fragment: RemoveShortVideoListFragment) :
	(Exception) -> Unit {
	override fun invoke(it: Exception) {
		fragment.hideLoading()
	}
}
