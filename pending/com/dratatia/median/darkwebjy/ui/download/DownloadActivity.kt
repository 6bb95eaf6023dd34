// Entry stand-in for DownloadActivity: the real class,
// src/main/java/com/dratatia/median/darkwebjy/ui/download/DownloadActivity.kt,
// does not build yet (a later issue). Until it does, this gives its callers the entry they use
// (the class and its start) with an empty page. Delete this file when the real one joins the build.
package com.dratatia.median.darkwebjy.ui.download

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

class DownloadActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view
}
