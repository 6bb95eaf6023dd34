package com.dratatia.median.darkwebjy.ui.post.topic

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The post detail screen; only its entry is written so far: [start] opens it for one post.
 */
class PostDetailActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        /** The post the screen shows. */
        var postId: String = ""

        fun start(context: Context, id: String) {
            postId = id
            context.startActivity(Intent(context, PostDetailActivity::class.java))
        }
    }
}
