// Entry stand-in for SearchHomeActivity: the real class,
// src/main/java/com/dratatia/median/darkwebjy/ui/search/SearchHomeActivity.kt,
// does not build yet (a later issue). Until it does, this gives its callers the entry they use
// (the class and its start) with an empty page. Delete this file when the real one joins the build.
package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

class SearchHomeActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        var searchType: String = ""
        fun start(context: Context, type: String) {
            searchType = type
            context.startActivity(Intent(context, SearchHomeActivity::class.java))
        }
    }
}
