package com.dratatia.median.darkwebjy.ui.mine

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The videos the user uploaded; only its entry is written so far (the mine tab opens it by class).
 */
class MyVideosActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view
}
