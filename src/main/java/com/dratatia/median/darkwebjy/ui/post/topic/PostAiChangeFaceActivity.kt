/*
 * Shows a two-page screen: a picture page and a video page, held in a ViewPager and linked to a
 * sliding tab strip. The page to open first comes from the "key_page" intent extra. Each page
 * swipe updates the selected tab. When the activity is destroyed, all GSY video players are
 * released.
 */
package com.dratatia.median.darkwebjy.ui.post.topic

import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.qunidayede.supportlibrary.core.view.BaseActivity
import app.common.ext.click
import com.shuyu.gsyvideoplayer.GSYVideoManager

class PostAiChangeFaceActivity : BaseActivity() {
    private val pageIndex: Int by lazy { intent.getIntExtra("key_page", 0) }
    /**
     * Fragments pair with titles by index, so both lists must keep the same order and length.
     */
    private val fragments by lazy { arrayListOf(PostAIChangeFacePicFragment(), PostAiChangeFaceVideoFragment()) }
    private val titles by lazy { arrayListOf("AI 换脸照","视频AI换脸") }

    private val pagerAdapter by lazy { ViewPagerAdapter(supportFragmentManager, fragments) }

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.act_aichangeface
    }

    override fun initView() {
        // Back button click handler
        findViewById<RelativeLayout>(R.id.rl_goBack).click { onBackPressed() }

        // A limit equal to the tab count (2) keeps both fragments alive while switching tabs.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = titles.size
        findViewById<ViewPager>(R.id.vp_content).adapter = pagerAdapter

        findViewById<ViewPager>(R.id.vp_content).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.vp_content), titles.toTypedArray())

        // Skips out-of-range indexes; for example, key_page=5 leaves the first page selected.
        if (titles.size > pageIndex) {
            findViewById<ViewPager>(R.id.vp_content).currentItem = pageIndex
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any GSY playback so it does not outlive this screen.
        GSYVideoManager.releaseAllVideos()
    }
}
