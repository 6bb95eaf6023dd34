/*
 * Shows the user's purchases in a tabbed ViewPager, with one UnlockVideoListFragment per tab, each
 * given its tab id as "tab_id". The tab ids and titles come from one ordered map. The top bar's
 * right text opens the full "buy" list in MineListMoreActivity.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.mine.child.MineListMoreActivity
import com.flyco.tablayout.SlidingTabLayout

/**
 * What the user has bought ("movie/buyLogs" by tab_id): videos, posts, dark posts and AI orders,
 * one UnlockVideoListFragment each; [start] opens it on page [index].
 */
class UnlockWithBuyActivity : MyThemeActivity<Any>() {

    /**
     * A LinkedHashMap keeps insertion order, so page i, its tab_id key and its title stay aligned.
     */
    private val tabs = linkedMapOf("1" to "视频", "2" to "帖子", "3" to "暗网", "4" to "AI")

    override fun getLayoutId(): Int = R.layout.act_follow

    override fun getTopBarTitle(): String = "已购买"

    /** "全部" lists every bought video by kind (MineListMoreActivity, "buy"). */
    override fun getRightText(): String = "全部"

    override fun onRightClick() {
        startActivity(Intent(this, MineListMoreActivity::class.java).putExtra("type", "buy"))
    }

    override fun initView() {
        val fragments = tabs.keys.map { id ->
            UnlockVideoListFragment().apply { arguments = Bundle().apply { putString("tab_id", id) } }
        }
        val pager = findViewById<ViewPager>(R.id.vp_content)
        pager.adapter = ViewPagerAdapter(supportFragmentManager, ArrayList(fragments))
        findViewById<SlidingTabLayout>(R.id.tablayout_post_child).setViewPager(pager, tabs.values.toTypedArray())
        // Clamps the requested page to the four tabs. Example: start(context, 9) opens page 3, and
        // start(context, -1) opens page 0.
        pager.currentItem = intent.getIntExtra("index", 0).coerceIn(0, tabs.size - 1)
    }

    companion object {
        fun start(context: Context, index: Int) {
            context.startActivity(Intent(context, UnlockWithBuyActivity::class.java).apply {
                putExtra("index", index)
            })
        }
    }
}
