package com.dratatia.median.darkwebjy.ui.index.post.block

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The page of a whole community block; only its entry is written so far: [start] opens it for
 * block [blockId] named [blockName], whose posts are searched with [position].
 */
class ModulePostBlockActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        fun start(context: Context, blockName: String, blockId: String, position: String) {
            context.startActivity(Intent(context, ModulePostBlockActivity::class.java).apply {
                putExtra("block_name", blockName)
                putExtra("block_id", blockId)
                putExtra("position", position)
            })
        }
    }
}
