/*
 * Hosts my uploads in a ViewPager. The first page lists every upload. Each status from
 * PostStatusBean.getStatusList then adds a WorksListFragment page, titled with its statusTxt,
 * after a leading "全部". The right button toggles a local editing flag and its own label, and
 * MyVideosTabObserver receives each change of that flag.
 */
package com.dratatia.median.darkwebjy.ui.mine

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.mine.callbacks.MyVideosTabObserver
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostStatusBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.medialib.child.WorksListFragment
import com.flyco.tablayout.SlidingTabLayout

/**
 * My videos: every upload (editable: "编辑" shows the delete buttons while that tab is shown),
 * then a tab per review status.
 */
class MyVideosActivity : MyThemeActivity<MyVideosViewModel>() {

    /**
     * Activity-scoped, so RemoveMyVideosListFragment's activityViewModels gets this same instance
     * and its edit mode.
     */
    private val viewModel: MyVideosViewModel by viewModels()

    fun viewModel() = viewModel

    /** The "编辑" button's state, handed to the list by MyVideosTabObserver. */
    private val editing = MutableLiveData(false)

    override fun getLayoutId(): Int = R.layout.act_my_videos

    override fun getTopBarTitle(): String = "我的视频"

    override fun getRightText(): String = "编辑"

    override fun onRightClick() {
        // Null counts as off, so the first tap turns editing on; the label then reads "完成" until
        // the next tap.
        editing.value = editing.value != true
        setRightTitle(if (editing.value == true) "完成" else "编辑")
    }

    override fun initView() {
        val statuses = PostStatusBean.getStatusList()
        val fragments = arrayListOf<Fragment>(RemoveMyVideosListFragment())
        fragments.addAll(statuses.map { WorksListFragment.newInstance(it.status) })
        val pager = findViewById<ViewPager>(R.id.vp_content)
        pager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // Titles and pages line up by index: "全部" for the first page, then one title per status in
        // the same order as the fragments.
        findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).setViewPager(pager, (listOf("全部") + statuses.map { it.statusTxt }).toTypedArray())
        editing.observe(this, MyVideosTabObserver(this))
    }
}
