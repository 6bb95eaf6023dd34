/*
 * Error callback that only hides the fragment's loading indicator. The exception is ignored.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.LoveShortVideoListFragment

class LoveErrorHandler(private val fragment: LoveShortVideoListFragment) :
	(Exception) -> Unit {
	override fun invoke(it: Exception) {
		fragment.hideLoading()
	}
}
