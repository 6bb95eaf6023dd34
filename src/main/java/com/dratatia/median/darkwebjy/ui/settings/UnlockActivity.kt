/*
 * Shows a gesture lock pad in verify mode and checks it against the pattern stored under
 * "lock_pass_word" in the "default_storage" preferences, with the verify result handed to
 * UnlockGestureListener. The "forVerification" extra decides whether the title-bar back button is
 * shown. The hardware back key must be pressed twice within two seconds, and the second press
 * closes every activity in the task.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.settings.handler.UnlockGestureListener
import com.dratatia.median.darkwebjy.R
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.zyyoona7.lock.GestureLockLayout

/**
 * 验证锁屏手势
 */
@Suppress("unused")
@Deprecated("没有该页面了")
class UnlockActivity : BaseActivity() {

    private var lastBackPressTime: Long = 0
    val handler: Handler = Handler()

    /**
     * Read from preferences again on every access, so a newly saved pattern is used, and it yields
     * an empty string when nothing is stored.
     */
    private val lockPassword: String
        get() = SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
            .getString("lock_pass_word", "") ?: ""

    private var isForVerification = false

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.act_unlock
    }

    override fun getTopBarTitle(): String {
        return "验证锁屏手势"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        isForVerification = intent.getBooleanExtra("forVerification", false)
        super.onCreate(savedInstanceState)
        // The title-bar back button is shown only when the page was opened for verification, and
        // otherwise the user cannot leave by that button.
        findViewById<RelativeLayout>(R.id.btn_titleBack).visibility =  if (!isForVerification) View.GONE else View.VISIBLE
        findViewById<GestureLockLayout>(R.id.l_lock_view).run {
            setMode(GestureLockLayout.VERIFY_MODE)
            setDotCount(3)
            setAnswer(lockPassword)
            setTouchedPathColor(resources.getColor(R.color.colorAccent))
            setMatchedPathColor(resources.getColor(R.color.colorAccent))
        }
        findViewById<GestureLockLayout>(R.id.l_lock_view).setOnLockVerifyListener(UnlockGestureListener(this))
    }


    // 2秒以内按两次退出程序
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at 1500 ms after that stamp exits, while one at 2500 ms shows the
            // toast again and resets the stamp.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_LONG).show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                ActivityCompat.finishAffinity(this)
            }
            // Both branches consume the key, so the default back handling never finishes just this
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
    }

}
