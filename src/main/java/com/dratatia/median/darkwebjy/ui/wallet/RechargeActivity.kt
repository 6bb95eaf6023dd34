/*
 * Hosts the recharge fragment under a titled top bar. Tapping the bar's right side opens the
 * recharge-order history, and the order-list endpoint is passed to OrderActivity through the url
 * extra.
 */
package com.dratatia.median.darkwebjy.ui.wallet

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.jyanwangnew.R

/**
 充值
 */
class RechargeActivity : MyThemeActivity<Any>() {
    override fun getLayoutId(): Int = R.layout.activity_recharge

    private val rechargeFragment by lazy { RechargeFragment() }

    override fun initView() {
        // The fragment is added rather than replaced, so nothing already in frag_content is
        // removed first.
        supportFragmentManager.beginTransaction()
            .add(R.id.frag_content, rechargeFragment).commit()
    }

    override fun onRightClick() {
        startActivity(Intent(this, OrderActivity::class.java).apply {
            // OrderActivity forwards this url to OrderListFragment as an argument.
            putExtra("url", "balanceGroup/orderList")
        })
    }

    override fun getTopBarTitle(): String {
        return "金币充值"
    }

    override fun getRightText() = ""

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }
}
