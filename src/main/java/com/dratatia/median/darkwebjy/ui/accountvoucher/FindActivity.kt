/*
 * Runs the account-recovery screen. It fills in the stored email and account name, and wires
 * buttons that copy the email, open the login/registration screen, open chat, or start QR-code
 * recovery through a dialog. A scan started from that dialog comes back through onActivityResult,
 * which passes the scanned text to searchByQrCode. That method posts the text as "code" to
 * "user/findQrcode" and saves any non-null TokenBean through MyApp. The request's Job is kept in
 * pendingRequest so onStop can cancel it, and the loading indicator is hidden on both the success
 * and failure callbacks.
 */
package com.dratatia.median.darkwebjy.ui.accountvoucher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ext.click
import common.util.AppUtils
import base.module.app.common.AccountStore
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity
import com.dratatia.median.darkwebjy.ui.dialog.FindDialog
import com.dratatia.median.darkwebjy.ui.settings.LoginRegistActivity
import com.dratatia.median.darkwebjy.view.LSettingsItem
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import kotlinx.coroutines.Job

class FindActivity : MyThemeActivity<Any>() {
    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.act_find
    }

    override fun getTopBarTitle(): String {
        return "账号找回"
    }

    override fun initView() {
        findViewById<TextView>(R.id.tvEmail).text = AccountStore.email
        findViewById<ImageTextView>(R.id.itv_nickname).setText(MyApp.userInfo.account_name)
        findViewById<TextView>(R.id.copy_mail).click {
            val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label and the text are both read back from the tvEmail view, so this copies
            // exactly what initView displayed.
            val clip = ClipData.newPlainText(
                findViewById<TextView>(R.id.tvEmail).text,
                findViewById<TextView>(R.id.tvEmail).text
            )
            clipboard.setPrimaryClip(clip)
            AppUtils.showToast("已复制到剪切板")
        }
        findViewById<LSettingsItem>(R.id.btnPhone).click {
            startActivity(Intent(this@FindActivity, LoginRegistActivity::class.java))
        }
        findViewById<LSettingsItem>(R.id.btnAccount).click {
            // Opens the scanner; its result arrives in onActivityResult with request code 10030
            var fragment = FindDialog {
                startActivityForResult(Intent(this@FindActivity, ScanActivity::class.java), 10030)
            }
            fragment.show(supportFragmentManager, "findDialog")
        }
        findViewById<LSettingsItem>(R.id.btnOnline).click {
            ChatDetailActivity.start(this@FindActivity)
        }
        findViewById<LinearLayout>(R.id.btnCopy).click {
            val clipboard = application.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val email = AccountStore.email
            // A null email becomes an empty string for both label and text, so the clip is empty
            // instead of the call failing.
            val clip = ClipData.newPlainText(email ?: "", email ?: "")
            clipboard.setPrimaryClip(clip)
            AppUtils.showToast("复制成功")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans are ignored, as is a result with no Intent. Pressing ScanActivity's back
        // button finishes without setting a result, so it lands here as RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                10030 -> {
                    val result = data.getStringExtra("SCAN_RESULT")
                    // A missing extra is sent on as an empty string rather than being skipped.
                    searchByQrCode(result ?: "")
                }
            }
        }
    }

    /**
     * Holds only the most recently started lookup and is null until the first search; onStop hands
     * whatever it holds to cancelJobs.
     */
    var pendingRequest: Job? = null
    override fun onStop() {
        super.onStop()
        cancelJobs(pendingRequest)
    }
    fun searchByQrCode(qrcode:String){
        showLoading()
        pendingRequest= NetworkClient.request(
            "user/findQrcode",
            TokenBean::class.java,
            HashMap<String, String>().apply { put("code", qrcode) },
            { token: TokenBean? ->
                hideLoading()
                // Only a non-null token is saved and confirmed with a toast. A null body, like an
                // exception, only hides the loading indicator and shows no message.
                token?.let { MyApp.saveToken(it)
                    AppUtils.showToast("找回成功")
                }
            },
            { _: Exception ->
                hideLoading()
            }
        )
    }
}
