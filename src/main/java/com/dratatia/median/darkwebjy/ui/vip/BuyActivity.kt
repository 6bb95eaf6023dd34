/*
 * Hosts VipFragment, which shows the VIP packages, inside the frag_content container under a fixed
 * title; start is the way in.
 */
package com.dratatia.median.darkwebjy.ui.vip

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/** The VIP shop: [VipFragment] with the packages; [start] opens it. */
class BuyActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.activity_order

    override fun getTopBarTitle(): String = "开通会员"

    override fun initView() {
        // replace puts VipFragment into frag_content and drops whatever fragment was there.
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, VipFragment()).commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BuyActivity::class.java))
        }
    }
}
