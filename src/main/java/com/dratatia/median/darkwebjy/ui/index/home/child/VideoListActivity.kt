/*
 * [initView] builds one long-video fragment per entry of OrderConfig's order list and shows them
 * in a pager whose tab titles come from that same list, in the same order. Each fragment gets its
 * own copy of the launch params, with that tab's order and a canvas added. The pager adapter is
 * created lazily over the shared [fragments] list, and [fragments], [createLongFragment] and
 * [createShortFragment] are public. The canvas radio group's listener is given the activity
 * itself.
 */
package com.dratatia.median.darkwebjy.ui.index.home.child

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.util.OrderConfig
import app.video.listeners.CanvasModeListener
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.show.ShortListFragment
import com.dratatia.median.darkwebjy.ui.search.TagLongFragment
import com.dratatia.median.jyanwangnew.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * The videos that "params" selects, titled "title": one tab per order, long or short videos as
 * the canvas buttons choose.
 */
class VideoListActivity : MyThemeActivity<Any>() {

    @Suppress("UNCHECKED_CAST")
    private val params by lazy { (intent.getSerializableExtra("params") as HashMap<String, String>?) ?: HashMap() }

    private val fragments = ArrayList<Fragment>()

    /**
     * Lazy, so the adapter is built on the first value read in initView and the same instance is
     * kept afterwards.
     */
    val pagerAdapter = lazy { ViewPagerAdapter(supportFragmentManager, fragments) }

    /**
     * Returns the same list object that the pager adapter was built over.
     */
    fun fragments(): MutableList<Fragment> = fragments

    override fun getLayoutId(): Int = R.layout.act_video_list

    override fun getTopBarTitle(): String = intent.getStringExtra("title") ?: ""

    private fun paramsOf(index: Int, canvas: String) = Bundle().apply {
        // Copied so that one tab's order and canvas never end up in the launch params or in
        // another tab; for example, {"tag": "x"} at index 0 with "long" becomes {"tag": "x",
        // "order": first entry's odr, "canvas": "long"}.
        putSerializable("params_map", HashMap(params).apply {
            // The index must be valid in the order list, which is why callers here only pass its
            // indices.
            put("order", OrderConfig.getOrderList()[index].odr)
            put("canvas", canvas)
        })
    }

    fun createLongFragment(index: Int): Fragment = TagLongFragment().apply { arguments = paramsOf(index, "long") }

    fun createShortFragment(index: Int): Fragment = ShortListFragment().apply { arguments = paramsOf(index, "short") }

    override fun initView() {
        // Every tab starts in long mode.
        OrderConfig.getOrderList().indices.forEach { fragments.add(createLongFragment(it)) }
        findViewById<ViewPager>(R.id.vp_content).adapter = pagerAdapter.value
        // Titles are mapped in the same order as the fragments were added, so tab i names fragment
        // i.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById(R.id.vp_content),
            OrderConfig.getOrderList().map { it.title }.toTypedArray())
        findViewById<RadioGroup>(R.id.rg_canvas).setOnCheckedChangeListener(CanvasModeListener(this))
    }

    companion object {
        fun start(context: Context, title: String, params: HashMap<String, String>) {
            context.startActivity(Intent(context, VideoListActivity::class.java).putExtra("title", title).putExtra("params", params))
        }
    }
}
