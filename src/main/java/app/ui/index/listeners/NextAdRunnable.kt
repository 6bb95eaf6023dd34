/*
 * Schedules LayerAdShowTask 150 ms later on a Handler for the current thread.
 */
package app.ui.index.listeners

import android.os.Handler
import com.dratatia.median.darkwebjy.ui.index.IndexActivity

class NextAdRunnable(private val activity: IndexActivity) : Runnable {
    override fun run() {
        Handler().postDelayed(LayerAdShowTask(activity), 150)
    }

}
