// Entry stand-in for MineInfoActivity: the real class,
// src/main/java/com/dratatia/median/darkwebjy/ui/settings/MineInfoActivity.kt,
// does not build yet (a later issue). Until it does, this gives its callers the entry they use
// (the class and its start) with an empty page. Delete this file when the real one joins the build.
package com.dratatia.median.darkwebjy.ui.settings

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

class MineInfoActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view
}
