/*
 * [start] packs the block's name, id and position into the intent. [initView] titles the page with
 * the name and puts a SearchPostListFragment, built from the block id and the position, into
 * frag_content. A missing extra becomes an empty string.
 */
package com.dratatia.median.darkwebjy.ui.index.post.block

import android.content.Context
import android.content.Intent
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.dratatia.median.jyanwangnew.R

/**
 * The page of a whole community block: titled [start]'s blockName, the posts of block blockId
 * searched with its position.
 */
class ModulePostBlockActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_module_post_block

    override fun getTopBarTitle(): String = intent.getStringExtra("block_name") ?: ""

    override fun initView() {
        val posts = SearchPostListFragment.newInstance(
            hashMapOf("block_id" to (intent.getStringExtra("block_id") ?: "")),
            intent.getStringExtra("position") ?: ""
        )
        // Replace rather than add, so the container holds just this one list fragment.
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, posts).commit()
    }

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
