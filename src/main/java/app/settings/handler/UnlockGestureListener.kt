/*
 * Checks a drawn unlock gesture. A valid one returns RESULT_OK with KEY_VERIFICATION_OK set to
 * true and closes the screen. A wrong one shows the lock layout's remaining tries and resets the
 * layout after 200 ms.
 */
package app.settings.handler

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.settings.UnlockActivity
import com.zyyoona7.lock.GestureLockLayout

class UnlockGestureListener(private val activity: UnlockActivity) :
    GestureLockLayout.OnLockVerifyListener {
    override fun onGestureSelected(id: Int) {

    }

    override fun onGestureTryTimesBoundary() {
        // When the try limit is reached, the lock layout stops taking touches, so no further
        // gestures arrive here.
        activity.findViewById<GestureLockLayout>(R.id.l_lock_view).setTouchable(false)
    }

    override fun onGestureFinished(isValid: Boolean) {
        if (isValid) {
            val intent = Intent()
            intent.putExtra("KEY_VERIFICATION_OK", isValid)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            activity.findViewById<TextView>(R.id.tv_hint).text = buildString {
                append("还有")
                append(activity.findViewById<GestureLockLayout>(R.id.l_lock_view).tryTimes)
                append("次机会")
            }
            activity.handler.postDelayed(UnlockLayoutResetTask(activity), 200)
        }
    }
}
