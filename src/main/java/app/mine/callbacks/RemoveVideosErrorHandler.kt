/*
 * Error callback that ignores the exception and hands control to the fragment's onDataError.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.ui.mine.RemoveMyVideosListFragment

class RemoveVideosErrorHandler(
    private val fragment: RemoveMyVideosListFragment
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        fragment.onDataError()
    }
}
