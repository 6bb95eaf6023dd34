/*
 * Binds a phone number to the account in two steps: sending an SMS code, then submitting the
 * number with the code. The send button's text is driven by MineViewModel.verifyCode. A
 * CountDownTimer writes the seconds left into it and restores verifyCodeHint when it ends, and
 * that hint value is also what marks the button as ready again. A successful bind refreshes the
 * user info and closes the page.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import app.common.ext.click
import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.AppUtils
import common.util.CommonUtils

/**
 * Binds a phone to the account: the number, the code texted to it ("user/sendSms"; the button
 * counts down 60 s in [MineViewModel.verifyCode]), then "user/bindPhone".
 */
class PhoneActivity : MyThemeActivity<MineViewModel>() {

    val viewModel by viewModels<MineViewModel>()

    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.act_phone

    override fun getTopBarTitle(): String = "绑定手机"

    private fun phone() = findViewById<EditText>(R.id.et_phone).text.toString().trim()

    override fun initView() {
        val codeButton = findViewById<TextView>(R.id.tv_send_code)
        viewModel.verifyCode.observe(this) { codeButton.text = it }
        codeButton.click {
            // Only the length is checked: exactly 11 characters after trimming.
            if (phone().length != 11) return@click AppUtils.showToast("请输入正确的手机号")
            // While a countdown runs, the text is not the hint, so taps are ignored until onFinish
            // restores it.
            if (viewModel.verifyCode.value != viewModel.verifyCodeHint) return@click
            NetworkClient.request("user/sendSms", String::class.java, CommonUtils.singleMap("phone", phone()), {
                AppUtils.showToast("验证码已发送")
                timer = object : CountDownTimer(60_000, 1000) {
                    override fun onTick(left: Long) {
                        // Integer division shows whole seconds; for example, 59980 ms left reads
                        // "59s".
                        viewModel.verifyCode.value = "${left / 1000}s"
                    }

                    override fun onFinish() {
                        viewModel.verifyCode.value = viewModel.verifyCodeHint
                    }
                }.start()
            })
        }
        findViewById<TextView>(R.id.btn_bind_phone).click {
            val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
            when {
                // Same number check as the send button; the code only has to be non-empty.
                phone().length != 11 -> return@click AppUtils.showToast("请输入正确的手机号")
                code.isEmpty() -> return@click AppUtils.showToast("请输入验证码")
            }
            showLoading()
            NetworkClient.request("user/bindPhone", String::class.java, CommonUtils.paramsOf("phone", phone(), "code", code), {
                hideLoading()
                AppUtils.showSuccess("绑定成功")
                NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback)
                // finish runs right after the info request starts, without waiting for it to
                // return.
                finish()
            }, { hideLoading() })
        }
    }

    override fun onDestroy() {
        // Stops the timer so it does not keep writing to the view model after the page is gone.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PhoneActivity::class.java))
    }
}
