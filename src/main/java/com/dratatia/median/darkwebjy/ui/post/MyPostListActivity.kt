package com.dratatia.median.darkwebjy.ui.post

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostStatusBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.post.MyPostListFragment
import com.flyco.tablayout.SlidingTabLayout

/**
 * My posts, a tab per review status (published, pending, refused); callers set [postType] (and
 * [myPostListIndex], the tab that opens first) and open it by class.
 */
class MyPostListActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_follow

    override fun getTopBarTitle(): String = "我的帖子"

    override fun initView() {
        val statuses = PostStatusBean.getStatusList()
        val pager = findViewById<ViewPager>(R.id.vp_content)
        // There is one fragment per status, in the same order as the titles below, so tab i shows
        // page i.
        pager.adapter = ViewPagerAdapter(supportFragmentManager, ArrayList<Fragment>(statuses.map { MyPostListFragment.newInstance(it.status) }))
        findViewById<SlidingTabLayout>(R.id.tablayout_post_child).setViewPager(pager, statuses.map { it.statusTxt }.toTypedArray())
        pager.currentItem = myPostListIndex
        // The index is reset after use, so the next open starts on the first tab unless a caller
        // sets it again.
        myPostListIndex = 0
    }

    companion object {
        /** Which kind of post the list opens on. */
        var postType = 0

        /** Which page of the list opens first. */
        var myPostListIndex = 0
    }
}
