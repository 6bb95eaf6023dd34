/*
 * Boolean callback that ignores its value and always redraws the fragment through refreshView.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment

class RefreshOnToggleLambda(private val fragment: MovieDescFragment) : ((Boolean) -> Unit) {

    override fun invoke(result: Boolean) {
        fragment.refreshView()
    }

}
