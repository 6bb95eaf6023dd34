package com.dratatia.median.darkwebjy.ui.mine.favority

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The user's favourites or watch history; only its entry is written so far: [start] opens it on
 * [type] ("favorite" or "history").
 */
class FavoriteAndHistoryActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, FavoriteAndHistoryActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }
}
