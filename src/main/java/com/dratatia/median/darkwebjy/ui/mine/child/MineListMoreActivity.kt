/*
 * Hosts a tabbed pager of the user's lists, with the tab set and the top-bar title chosen by the
 * "type" intent extra: "love" gets five tabs, and any other value gets three. titles and
 * getFragments must list the pages in the same order, because the tab strip labels pages by
 * position. initView connects the pager to its adapter and to the SlidingTabLayout, then opens the
 * page named by the optional "canvas" extra.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter

class MineListMoreActivity : MyThemeActivity<Any>() {


    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.act_mine_list_more
    }

    /**
     * A missing extra becomes the empty string, which takes the non-"love" branches and the "最近播放"
     * title.
     */
    private val type: String by lazy {
        intent.getStringExtra("type") ?: ""
    }

    private val canvas: String? by lazy {
        intent.getStringExtra("canvas")
    }
    override fun getTopBarTitle(): String {
        return when (type) {
            "love" -> "我的收藏"
            "buy" -> "我的购买"
            else -> "最近播放"
        }
    }


    val titles: ArrayList<String> by lazy {
        if (type == "love") {
            arrayListOf("长视频", "短视频", "口味", "合集", "图集")
        } else {
            arrayListOf("长视频", "短视频", "图集")
        }

    }

    /**
     * Built on first use in initView, so getFragments runs only once, after type has been read.
     */
    private val pagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager, getFragments()) }

    private fun getFragments(): ArrayList<Fragment> {
        return if (type == "love") {
            // Each fragment receives the type, either under key_type or through newInstance. The
            // newInstance pages also get a second argument, "short" or "image".
            arrayListOf(
                ChildLongFragment().apply {
                    arguments = Bundle()
                    arguments?.putString("key_type", type)
                },
                ChildShortFragment.newInstance(type, "short"),
                ChildTagsFragment().apply {
                    arguments = Bundle()
                    arguments?.putString("key_type", type)
                },
                ChildGroupFragment().apply {
                    arguments = Bundle()
                    arguments?.putString("key_type", type)
                },
                ChildShortFragment.newInstance(type, "image")
            )
        } else {
            arrayListOf(
                ChildLongFragment().apply {
                    arguments = Bundle()
                    arguments?.putString("key_type", type)
                },
                ChildShortFragment.newInstance(type, "short"),
                ChildShortFragment.newInstance(type, "image")
            )
        }
    }

    override fun initView() {
        val viewpager = findViewById<ViewPager>(R.id.vp_content)
        // A limit equal to the page count keeps every page's fragment alive once it has been
        // created, so switching tabs does not rebuild their lists.
        viewpager.offscreenPageLimit = titles.size
        viewpager.adapter = pagerAdapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the highlighted tab in step when the user swipes the pager.
                findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
            findViewById(R.id.vp_content),
            titles.toTypedArray()
        )

        // These indexes follow the five-tab collection layout, where "long" is 0 and "image" is
        // the last tab (4, or 2 in the three-tab layout).
        val currentItem = when (canvas) {
            "long" -> 0
            "short" -> 1
            "tag" -> 2
            "group" -> 3
            "image" -> titles.size - 1
            else -> 0
        }

        // In the three-tab layout, "tag" and "group" are out of range, so the pager stays on page 0.
        if (currentItem < titles.size) {
            // Example: type "buy" with canvas "image" gives 3 - 1 = 2, the last of three pages. A
            // null or unknown canvas keeps the pager on page 0.
            findViewById<ViewPager>(R.id.vp_content).currentItem = currentItem
        }
    }

}
