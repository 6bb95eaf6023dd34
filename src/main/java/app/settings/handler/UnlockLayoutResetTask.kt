/*
 * Runnable that resets the gesture on the unlock screen's l_lock_view and then invalidates the
 * layout so the cleared state is drawn again.
 */
package app.settings.handler

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.settings.UnlockActivity
import com.zyyoona7.lock.GestureLockLayout

/**
 * 解锁控件重置任务
 */
class UnlockLayoutResetTask(private val activity: UnlockActivity) : Runnable {

    override fun run() {
        val layout = activity.findViewById<GestureLockLayout>(R.id.l_lock_view)
        layout.resetGesture()
        layout.invalidate()
    }
}
