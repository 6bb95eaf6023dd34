package com.dratatia.median.darkwebjy.ui.mine

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostStatusBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.medialib.child.UploadListActivity
import com.dratatia.median.darkwebjy.ui.index.medialib.child.WorksListFragment
import com.flyco.tablayout.SlidingTabLayout

/** My videos (the works I uploaded), a tab per review status; "上传列表" opens the upload list. */
class MyVideosActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_follow

    override fun getTopBarTitle(): String = "我的视频"

    override fun getRightText(): String = "上传列表"

    override fun onRightClick() {
        startActivity(Intent(this, UploadListActivity::class.java))
    }

    override fun initView() {
        val statuses = PostStatusBean.getStatusList()
        val pager = findViewById<ViewPager>(R.id.vp_content)
        pager.adapter = ViewPagerAdapter(supportFragmentManager, ArrayList<Fragment>(statuses.map { WorksListFragment.newInstance(it.status) }))
        findViewById<SlidingTabLayout>(R.id.tablayout_post_child).setViewPager(pager, statuses.map { it.statusTxt }.toTypedArray())
    }
}
