/*
 * Runnable that resets the gesture on the lock-setup screen's l_gesture_view and then invalidates
 * the layout so the cleared state is redrawn.
 */
package app.settings.handler

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.settings.SetAppLockActivity
import com.zyyoona7.lock.GestureLockLayout

/**
 * 重置App锁控件
 */
class SetAppLockResetTask(private val activity: SetAppLockActivity) : Runnable {

    override fun run() {
        val layout = activity.findViewById<GestureLockLayout>(R.id.l_gesture_view)
        layout.resetGesture()
        layout.invalidate()
    }
}
