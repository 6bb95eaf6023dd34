/*
 * Error callback that only hides the favorites fragment's loading indicator. The exception is
 * ignored.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.FavoriteHistoryListFragment

class FavoriteLoadErrorHandler(private val fragment: FavoriteHistoryListFragment) :
	(Exception) -> Unit {
	override fun invoke(it: Exception) {
		fragment.hideLoading()
	}
}
