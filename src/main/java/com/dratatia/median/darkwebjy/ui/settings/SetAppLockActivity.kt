package com.dratatia.median.darkwebjy.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.settings.handler.AppLockGestureListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.zyyoona7.lock.GestureLockLayout

/**
 * Sets the app lock: the pattern is drawn twice (at least 4 dots); a match is stored as
 * "lock_pass_word" (AppLockGestureListener), and the next start asks for it (UnlockActivity).
 */
class SetAppLockActivity : MyThemeActivity<Any>() {

    val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.act_set_app_lock

    override fun getTopBarTitle(): String = "设置应用锁"

    override fun initView() {
        findViewById<GestureLockLayout>(R.id.l_gesture_view).run {
            // Reset mode takes the pattern twice; AppLockGestureListener decides what happens on a
            // match or mismatch.
            setMode(GestureLockLayout.RESET_MODE)
            setDotCount(3)
            setTouchedPathColor(resources.getColor(R.color.colorAccent))
            // Touched and matched paths share the accent colour, so a match looks the same as
            // drawing.
            setMatchedPathColor(resources.getColor(R.color.colorAccent))
            setOnLockResetListener(AppLockGestureListener(this@SetAppLockActivity))
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, SetAppLockActivity::class.java))
    }
}
