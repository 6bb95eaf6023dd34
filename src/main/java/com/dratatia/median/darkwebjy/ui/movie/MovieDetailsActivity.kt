package com.dratatia.median.darkwebjy.ui.movie

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The detail screen of a long video; only its entry is written so far: [start] opens it for the
 * video [id].
 */
class MovieDetailsActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, MovieDetailsActivity::class.java).apply {
                putExtra("id", id)
            })
        }

        /**
         * Opens the video [id] over the background [bgRes] of the home section it was tapped in.
         */
        fun launch(context: Context, id: String, bgRes: Int) {
            context.startActivity(Intent(context, MovieDetailsActivity::class.java).apply {
                putExtra("id", id)
                putExtra("bg", bgRes)
            })
        }
    }
}
