/*
 * Runs startup as two chained requests, system/info and then user/info. Only when both succeed is
 * the user handed to UserInfoCallback and the screen replaced by IndexActivity. Both requests are
 * kept in the one job field, so the retry check and onDestroy always see the latest request. A
 * failure at either step leaves the error and a retry prompt in the hint.
 */
package com.dratatia.median.darkwebjy.ui

import android.content.Intent
import app.mine.callbacks.UserInfoCallback
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import android.widget.TextView
import app.common.ext.click
import app.network.NetworkClient
import com.app.base.core.getSystemGroup
import com.app.base.core.network.ClientInfo
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.request.RequestSystemInfoBody
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.ui.index.IndexActivity
import com.qunidayede.supportlibrary.core.view.BaseActivity
import kotlinx.coroutines.Job

/**
 * The launcher: loads the system config into MyApp, then opens the home screen. When loading
 * fails it shows the error, and a tap tries again.
 */
class SplashActivity : BaseActivity() {

    private var job: Job? = null

    override fun getLayoutId(): Int = R.layout.act_splash

    override fun initView() {
        findViewById<TextView>(R.id.tv_hint).click {
            // A retry always starts again from system/info, even when only user/info failed.
            // isActive != true also treats a null job as idle, so taps during a running request
            // are ignored.
            if (job?.isActive != true) loadSystemInfo()
        }
    }

    override fun initData() {
        loadSystemInfo()
    }

    private fun loadSystemInfo() {
        val hint = findViewById<TextView>(R.id.tv_hint)
        // This overwrites any earlier error text before each attempt.
        hint.text = "加载中…"
        job = NetworkClient.request(
            "system/info",
            SystemInfoBean::class.java,
            RequestSystemInfoBody(getSystemGroup(), "main", ClientInfo.getApplicationUsed()),
            success = { bean ->
                if (bean == null) {
                    // A successful call with no body is shown as a failure and stops here, so
                    // loadUser is not reached without a config.
                    hint.text = "加载失败：没有系统配置\n点击重试"
                } else {
                    // The config is stored before loadUser starts, so it is already set when the
                    // home screen opens.
                    MyApp.setSystemInfo(bean)
                    loadUser()
                }
            },
            error = { e -> hint.text = "加载失败：${e.message}\n点击重试" },
            showToast = false
        )
    }

    /** The user's account (user/info) into MyApp, then the home screen. */
    private fun loadUser() {
        val hint = findViewById<TextView>(R.id.tv_hint)
        // This replaces the finished system/info job, so the tap check and onDestroy now act on
        // this request.
        job = NetworkClient.request(
            "user/info",
            UserInfoBean::class.java,
            success = { user ->
                UserInfoCallback(user)
                startActivity(Intent(this, IndexActivity::class.java))
                finish()
            },
            error = { e -> hint.text = "加载失败：${e.message}\n点击重试" },
            showToast = false
        )
    }

    /**
     * Cancels whichever of the two requests job holds at this point.
     */
    override fun onDestroy() {
        cancelJobs(job)
        super.onDestroy()
    }
}
