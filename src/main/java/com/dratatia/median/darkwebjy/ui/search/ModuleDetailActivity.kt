package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The videos of one module (or video group); only its entry is written so far: [start] opens it
 * for module [id] titled [name].
 */
class ModuleDetailActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context, id: String?, name: String?) {
            context.startActivity(Intent(context, ModuleDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
            })
        }
    }
}
