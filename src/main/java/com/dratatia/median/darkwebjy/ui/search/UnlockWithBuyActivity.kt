package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * What the user has unlocked or bought; only its entry is written so far: [start] opens it on page [index].
 */
class UnlockWithBuyActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context, index: Int) {
            context.startActivity(Intent(context, UnlockWithBuyActivity::class.java).apply {
                putExtra("index", index)
            })
        }
    }
}
