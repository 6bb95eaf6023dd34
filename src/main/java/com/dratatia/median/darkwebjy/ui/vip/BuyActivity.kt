package com.dratatia.median.darkwebjy.ui.vip

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The membership shop; only its entry is written so far: [start] opens it.
 */
class BuyActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BuyActivity::class.java))
        }
    }
}
