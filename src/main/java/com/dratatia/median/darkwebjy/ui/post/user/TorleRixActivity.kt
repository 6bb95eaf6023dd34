package com.dratatia.median.darkwebjy.ui.post.user

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * A user's home page; only its entry is written so far: [start] opens it for the user [id].
 */
class TorleRixActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, TorleRixActivity::class.java).putExtra("id", id))
        }
    }
}
