package com.dratatia.median.darkwebjy.ui.post.user

import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.common.ext.click
import app.network.NetworkClient
import app.index.home.click.IgnoreExceptionHandler
import app.torlerix.FollowStatusHandler
import app.torlerix.PostHomeInfoBinder
import com.dratatia.median.darkwebjy.bean.response.PostHomeBean
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.mine.child.FollowActivity
import com.dratatia.median.darkwebjy.ui.mine.child.FollowTab
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeBottomFragment
import com.dratatia.median.darkwebjy.ui.index.post.TorleRixVideoFragment
import com.dratatia.median.jyanwangnew.R
import common.util.CommonUtils

/**
 * A user's home page ("user/home" of [start]'s id): the profile, a follow button and the tabs of
 * the user's videos and posts; my own page's counts open my following and fans lists.
 */
class TorleRixActivity : MyThemeActivity<Any>() {

    lateinit var mPostHomeBean: PostHomeBean
    lateinit var mPostHomeVideoFragment: TorleRixVideoFragment
    lateinit var mPostHomeBottomFragment: PostHomeBottomFragment

    private val userId by lazy { intent.getStringExtra("id") ?: "" }

    override fun getLayoutId(): Int = R.layout.act_torlerix

    override fun initView() {
        findViewById<TextView>(R.id.tv_follow_posthome).click {
            NetworkClient.request("user/doFollow", Any::class.java, CommonUtils.singleMap("id", userId),
                FollowStatusHandler(userId, this), IgnoreExceptionHandler)
        }
        // On my own page the counts open my following and fans lists.
        if (userId == MyApp.userInfo.user_id) {
            findViewById<TextView>(R.id.follows_posthome).click { FollowActivity.start(this, FollowTab.Follow) }
            findViewById<TextView>(R.id.fans_posthome).click { FollowActivity.start(this, FollowTab.Fans) }
        }
    }

    override fun initData() {
        NetworkClient.request("user/home", PostHomeBean::class.java, CommonUtils.singleMap("id", userId), PostHomeInfoBinder(this))
    }

    companion object {
        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, TorleRixActivity::class.java).putExtra("id", id))
        }
    }
}
