package com.dratatia.median.darkwebjy.ui.index.home.child

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The creator centre (applying to become a creator); only its entry is written so far (the mine
 * tab opens it by class).
 */
class CreaterApplyActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view
}
