package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent

/**
 * The page that a tag or module link opens: the tag [id] titled [name], with its header and its
 * long and short videos, as TagDetailActivity shows a tag.
 */
class ModuleDetailActivity : TagDetailActivity() {

    companion object {
        fun start(context: Context, id: String?, name: String?) {
            context.startActivity(Intent(context, ModuleDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
            })
        }
    }
}
