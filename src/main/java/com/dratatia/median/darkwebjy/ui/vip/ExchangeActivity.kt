/*
 * Handles exchange codes: the typed code can be redeemed with "user/doExchange" or looked up with
 * "user/codeInfo". The list of redeemed codes sits below in its own fragment. The results of both
 * requests go to separate handler objects built with this activity.
 */
package com.dratatia.median.darkwebjy.ui.vip

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.common.ext.click
import app.network.NetworkClient
import app.vip.callbacks.ExchangeCodeHandler
import app.vip.callbacks.ExchangeErrorHandler
import app.vip.callbacks.ExchangeFailureHandler
import app.vip.callbacks.ExchangeSuccessHandler
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.ExchangeCodeBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import common.util.AppUtils
import common.util.CommonUtils

/**
 * Redeems an exchange code ("user/doExchange"), looks one up ("user/codeInfo") and lists the codes
 * redeemed (ExchangeListFragment).
 */
class ExchangeActivity : MyThemeActivity<Any>() {

    /**
     * Created on first access, so the same list fragment instance is reused afterwards.
     */
    val listFragment = lazy<Fragment> { ExchangeListFragment() }

    override fun getLayoutId(): Int = R.layout.act_exchange

    override fun getTopBarTitle(): String = "兑换码"

    private fun code() = findViewById<AppCompatEditText>(R.id.et_content).text.toString().trim()

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, listFragment.value).commit()
        val submit = findViewById<TextView>(R.id.tv_submit)
        submit.click {
            if (code().isEmpty()) return@click AppUtils.showToast("请输入兑换码")
            // Blocks repeat taps while the redeem request is in flight.
            submit.isClickable = false
            NetworkClient.request("user/doExchange", String::class.java, CommonUtils.singleMap("code", code()),
                { ExchangeSuccessHandler(this)(it ?: "") }, ExchangeErrorHandler(this))
        }
        findViewById<TextView>(R.id.tv_query).click {
            if (code().isEmpty()) return@click AppUtils.showToast("请输入兑换码")
            // A loading indicator is shown for the lookup only.
            showLoading()
            NetworkClient.request("user/codeInfo", ExchangeCodeBean::class.java, CommonUtils.singleMap("code", code()),
                ExchangeCodeHandler(this), ExchangeFailureHandler(this))
        }
    }
}
