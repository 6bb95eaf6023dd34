/*
 * When run, posts an AdDialogShowTask with the drawable and ad 150 ms later, using a Handler bound
 * to the calling thread's looper.
 */
package app.ui.index.listeners

import android.graphics.drawable.Drawable
import android.os.Handler
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.index.IndexActivity

/**
 * Shows the ad dialog after a short delay
 */
class AdDialogDelayTask(
    private val activity: IndexActivity,
    private val resource: Drawable,
    private val adBean: AdBean
) : Runnable {
    override fun run() {
        Handler().postDelayed(AdDialogShowTask(activity, resource,adBean), 150)
    }
}
