package com.dratatia.median.darkwebjy.ui.vip

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * Redeeming an exchange code; only its entry is written so far (the mine tab opens it by class).
 */
class ExchangeActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view
}
