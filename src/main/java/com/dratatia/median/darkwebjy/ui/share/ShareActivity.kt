/*
 * Fetches the user's share data from "user/shareInfo" and fills the invite page with a 200 dp QR
 * code of the share link, the share code, the site URL, the job description, and the link and save
 * buttons. On failure an error view is shown, and its retry button is wired to RetryListener. The
 * request job is kept in loadJob. onStop cancels it, and onRestart sends the request again only if
 * that job ended cancelled. The title bar's right button opens ShareListActivity.
 */
package com.dratatia.median.darkwebjy.ui.share

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.network.NetworkClient
import app.share.listeners.RetryListener
import app.share.listeners.SaveQrListener
import app.share.listeners.ShareLinkListener
import app.share.listeners.ShareSaveListeners
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.ShareInfoBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.view.ProgressButton
import common.util.AppUtils
import app.common.ext.click
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.Job
import app.common.ext.dp2px

class ShareActivity : MyThemeActivity<Any>() {

    private val shareHelper: RxPermissions by lazy {
        RxPermissions(this)
    }

    /**
     * Holds the last successful response and stays null until one arrives.
     */
    private var shareInfo: ShareInfoBean? = null

    private var loadJob: Job? = null
    /**
     * Cancelling in onStop keeps the callbacks from touching views after the page is no longer
     * visible; a request cancelled that way is sent again when the page returns.
     */
    override fun onStop() {
        super.onStop()
        loadJob.cancelIfActive()
    }

    override fun onRestart() {
        super.onRestart()
        // A job that finished normally, or one never started (null), is not cancelled, so no
        // duplicate request is made.
        if (loadJob?.isCancelled == true) loadShareInfo()
    }

    override fun initView() {
        loadShareInfo()
        // The alpha byte b0 makes the right-hand title text partly transparent white.
        this.findViewById<TextView>(R.id.tv_titleRight).setTextColor(Color.parseColor("#b0ffffff"))
    }

    override fun onRightClick() {
//        打开分享记录
        startActivity(Intent(this@ShareActivity, ShareListActivity::class.java))
    }

    /**
     * 加载分享信息
     */
    private fun loadShareInfo() {
        // Both callbacks first stop the retry button's progress state, so a retry started from the
        // error view always ends its spinner.
        loadJob = NetworkClient.request<ShareInfoBean>(
            path = "user/shareInfo",
            clazz = ShareInfoBean::class.java,
            success = { info: ShareInfoBean? ->
                this.findViewById<ProgressButton>(R.id.btn_retry).setProgress(false)
                this.findViewById<FrameLayout>(R.id.error_view).setVisibility(View.GONE)
                info?.let { info ->
                    this.shareInfo = info
                    // Width and height are both 200 dp converted to pixels for the device density,
                    // so the code stays square.
                    val qrCode = AppUtils.createQrCode(
                        info.share_link,
                        dp2px(this, 200f),
                        dp2px(this, 200f)
                    )
                    // If QR creation fails, the image view keeps its previous content and the save
                    // button gets ShareSaveListeners.NONE instead of SaveQrListener.
                    if (qrCode != null) {
                        this.findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrCode)
                        this.findViewById<TextView>(R.id.btn_save)
                            .click(block = SaveQrListener(this))
                    } else {
                        this.findViewById<TextView>(R.id.btn_save)
                            .click(block = ShareSaveListeners.NONE)
                    }
                    // The string template turns share_code into text whatever its type.
                    this.findViewById<TextView>(R.id.tv_code).text = "${info.share_code}"
                    this.findViewById<TextView>(R.id.tv_site_url).text =
                        "永久官网地址：${info.site_url}"
                    // A missing description shows as an empty line instead of "null".
                    this.findViewById<TextView>(R.id.share_job_desc).text =
                        info.share_job_desc ?: ""
                    this.findViewById<TextView>(R.id.btn_link)
                        .setOnClickListener(ShareLinkListener(this, info))
                }
            },
            error = {
                this.findViewById<ProgressButton>(R.id.btn_retry).setProgress(false)
                this.findViewById<FrameLayout>(R.id.error_view).setVisibility(View.VISIBLE)
                this.findViewById<ProgressButton>(R.id.btn_retry)
                    .click(block = RetryListener(this@ShareActivity))
            },
        )
    }

    companion object {
        @Suppress("unused")
        fun start(context: Context) {
            // Needs only a Context, and it passes no extras.
            context.startActivity(Intent(context, ShareActivity::class.java))
        }
    }


    override fun getLayoutId() = R.layout.act_share
    override fun getTopBarTitle() = "分享邀请"

    override fun getRightText() = "分享记录"

}
