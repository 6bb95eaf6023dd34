/*
 * Runs a search with a keyword and filter map taken from the intent, showing one ViewPager tab per
 * entry of OrderConfig's order list. Each tab gets its own fragment, whose params are a copy of
 * the shared map plus that tab's "order" and a "canvas" value. The canvas radio group picks which
 * kind of fragment is built. A new keyword calls search, which updates the shared map, rebuilds
 * every tab's fragment in place and notifies the single adapter instance.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.search.action.SearchCanvasCheckListener
import app.search.action.SearchEditorActionListener
import app.search.action.SearchResultBackListener
import app.util.OrderConfig
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.show.ShortListFragment
import com.dratatia.median.darkwebjy.ui.search.child.SearchResultListLong
import com.dratatia.median.jyanwangnew.R
import com.flyco.tablayout.SlidingTabLayout
import com.qunidayede.supportlibrary.widget.ClearEditText

/**
 * The results of a search ("params": the keyword and the library's filters): one tab per order,
 * each showing long videos, video groups or short videos as the canvas buttons choose; a new
 * keyword searches again with the same filters.
 */
class SearchResultActivity : MyThemeActivity<Any>() {

    /**
     * Read once from the intent and then changed by search, so later paramsOf calls see the newest
     * keyword. A missing extra gives an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    private val params by lazy { (intent.getSerializableExtra("params") as HashMap<String, String>?) ?: HashMap() }

    /** The page of each order tab, in the canvas chosen. */
    val items = ArrayList<Fragment>()

    /**
     * A Lazy rather than a plain adapter: it is built on the first value access in initView, and
     * search notifies that same instance.
     */
    val pagerAdapter = lazy { ViewPagerAdapter(supportFragmentManager, items) }

    override fun getLayoutId(): Int = R.layout.act_search_result

    /**
     * Copies params so each tab's fragment owns its own map. Example: with order entries A and B,
     * paramsOf(1, "long") gives the filters and keywords plus order set to B's odr and canvas set
     * to "long".
     */
    private fun paramsOf(index: Int, canvas: String) = HashMap(params).apply {
        put("order", OrderConfig.getOrderList()[index].odr)
        put("canvas", canvas)
    }

    fun getLongCanvas(index: Int): Fragment = SearchResultListLong.newInstance(paramsOf(index, "long"), showGuess = true)

    fun getShortCanvas(index: Int): Fragment = ShortListFragment().apply {
        arguments = Bundle().apply { putSerializable("params_map", paramsOf(index, "short")) }
    }

    fun getNormalCanvas(index: Int): Fragment = SearchResultGroupFragment.newInstance(paramsOf(index, ""))

    override fun initView() {
        findViewById<View>(R.id.btn_titleBack).setOnClickListener(SearchResultBackListener(this))
        findViewById<ClearEditText>(R.id.cet_input).apply {
            setText(params["keywords"] ?: "")
            setOnEditorActionListener(SearchEditorActionListener(this@SearchResultActivity))
        }
        // Every tab starts in the long canvas. The indices of items match the order list and the
        // tab titles set below.
        OrderConfig.getOrderList().indices.forEach { items.add(getLongCanvas(it)) }
        findViewById<ViewPager>(R.id.vp_content).adapter = pagerAdapter.value
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById(R.id.vp_content),
            OrderConfig.getOrderList().map { it.title }.toTypedArray())
        findViewById<RadioGroup>(R.id.rg_canvas).setOnCheckedChangeListener(SearchCanvasCheckListener(this))
    }

    /** Searches [keyword] with the same filters, in the canvas chosen. */
    fun search(keyword: String) {
        params["keywords"] = keyword
        // With no button checked (-1), the else branch picks the long canvas.
        val canvas = findViewById<RadioGroup>(R.id.rg_canvas).checkedRadioButtonId
        for (i in items.indices) {
            // Entries are replaced in place, so the list keeps its size and each tab keeps its
            // index.
            items[i] = when (canvas) {
                R.id.rad_canvas_group -> getNormalCanvas(i)
                R.id.rad_canvas_short -> getShortCanvas(i)
                else -> getLongCanvas(i)
            }
        }
        pagerAdapter.value.notifyDataSetChanged()
    }

    companion object {
        fun start(context: Context, params: HashMap<String, String>) {
            context.startActivity(Intent(context, SearchResultActivity::class.java).putExtra("params", params))
        }
    }
}
