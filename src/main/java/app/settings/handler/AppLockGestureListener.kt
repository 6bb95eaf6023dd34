/*
 * Drives setting a gesture lock pattern. The first drawn pattern is shown in the display view, and
 * the layout is reset for a confirming draw. A matching confirmation saves the pattern to the
 * default_storage preferences under lock_pass_word and closes the screen.
 */
package app.settings.handler

import android.content.Context
import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.settings.SetAppLockActivity
import com.zyyoona7.lock.GestureLockDisplayView
import com.zyyoona7.lock.GestureLockLayout
import common.util.AppUtils
import com.qunidayede.supportlibrary.SupportLibraryInstance

class AppLockGestureListener(private val activity: SetAppLockActivity) :
    GestureLockLayout.OnLockResetListener {
    override fun onConnectCountUnmatched(connectCount: Int, minCount: Int) {
        activity.findViewById<TextView>(R.id.tv_setting_hint).text = "最少连接${minCount}个点"
    }

    override fun onFirstPasswordFinished(list: List<Int>?) {
        activity.findViewById<TextView>(R.id.tv_setting_hint).text = "确认解锁图案"
        activity.findViewById<GestureLockDisplayView>(R.id.l_display_view).setAnswer(list)
        // The reset is posted through the activity's handler, so it runs 200 ms later rather than
        // inside this callback.
        activity.handler.postDelayed(SetAppLockResetTask(activity), 200)
    }

    override fun onSetPasswordFinished(isValid: Boolean, list: List<Int>?) {
        if (isValid) {
            // The pattern is stored as the list's toString form, for example "[0, 1, 2]" for dots
            // 0, 1, 2; a reader must parse that same format.
            val lockPassword = list.toString()
            val sharedPreferences = SupportLibraryInstance.context
                .getSharedPreferences("default_storage", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("lock_pass_word", lockPassword)
            // commit writes synchronously, so the pattern is stored before the activity finishes.
            editor.commit()
            AppUtils.showToast("设置成功")
            activity.finish()
        } else {
            activity.handler.postDelayed(SetAppLockResetTask(activity), 200)
        }
    }
}
