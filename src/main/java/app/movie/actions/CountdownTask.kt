/*
 * On each timer run, decrements a counter shared through an IntRef and posts the new value to the
 * view model's countdown.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CountdownTask(
    private val remaining: Ref.IntRef,
    private val viewModel: MovieDetailsViewModel,
    private val loopMode: Int,
) : TimerTask() {

    override fun run() {
        remaining.element--
        viewModel.countdown.postValue(remaining.element)
        // A negative loopMode cancels the view model's timer after this tick.
        if (loopMode < 0) {
            viewModel.timer.cancel()
        }
    }

}
