/*
 * Passes each keyword it receives to the activity's view model search.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

class SearchKeywordHandler(
    private val activity: MovieDetailsActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel().search(it)
    }
}
