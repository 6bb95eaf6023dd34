// Entry stand-in for RechargeActivity: the real class,
// src/main/java/com/dratatia/median/darkwebjy/ui/wallet/RechargeActivity.kt,
// does not build yet (a later issue). Until it does, this gives its callers the entry they use
// (the class and its start) with an empty page. Delete this file when the real one joins the build.
package com.dratatia.median.darkwebjy.ui.wallet

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

class RechargeActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }
}
