/*
 * A countdown timer that ticks once per second for the given duration and does nothing on tick or
 * finish.
 */
package app.movie.actions

import android.os.CountDownTimer

class CountdownTimerStub(
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
