package com.dratatia.median.darkwebjy.ui.wallet

import android.os.Bundle
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.jyanwangnew.R

/**
充值记录
 */
class OrderActivity : MyThemeActivity<Any>() {
    override fun getLayoutId(): Int = R.layout.activity_order
    /**
     * A missing "url" extra becomes an empty string, which is still passed on to the fragment.
     */
    private val url by lazy {
        intent.getStringExtra("url") ?: ""
    }

    /**
     * Being lazy, the fragment and its arguments are built once, on the first initView call.
     */
    private val orderListFragment by lazy {
        OrderListFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, orderListFragment).commit()
    }

    override fun getTopBarTitle(): String = "充值记录"
}
