/*
 * Hosts two FollowTabFragment pages, following and then fans, in a ViewPager linked to a sliding
 * tab strip labelled "关注" and "粉丝". The enum passed to start travels as a Parcelable extra, and
 * its ordinal picks the page. The order of the enum's constants must therefore match the fragment
 * list built in initView.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.flyco.tablayout.SlidingTabLayout

/** My following and fans lists, one tab each; [start] opens at the given tab. */
class FollowActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_follow

    override fun getTopBarTitle(): String = "关注和粉丝"

    override fun initView() {
        val fragments = arrayListOf<Fragment>(FollowTabFragment.newInstance(FollowTab.Follow), FollowTabFragment.newInstance(FollowTab.Fans))
        val pager = findViewById<ViewPager>(R.id.vp_content)
        pager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        findViewById<SlidingTabLayout>(R.id.tablayout_post_child).setViewPager(pager, arrayOf("关注", "粉丝"))
        // Without a "tab" extra the pager opens on Follow. For example, Fans has ordinal 1 and
        // selects the second page.
        pager.currentItem = (intent.getParcelableExtra<FollowTab>("tab") ?: FollowTab.Follow).ordinal
    }

    companion object {
        fun start(context: Context, tab: FollowTab) {
            // The cast makes putExtra use its Parcelable overload rather than the Serializable
            // one, which enums also match, so getParcelableExtra can read the value back.
            context.startActivity(Intent(context, FollowActivity::class.java).putExtra("tab", tab as Parcelable))
        }
    }
}
