/*
 * The creator flag is read from MyApp.userInfo once, when the view is built, and it selects one of
 * two groups: the creator entries, or the apply button. Each entry starts another activity, and
 * the creator list is opened the same way for both groups. The apply button sends a request with
 * no params, and on success it becomes a disabled "审核中" label.
 */
package com.dratatia.median.darkwebjy.ui.index.home.child

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.common.ext.click
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.medialib.child.IncomeLogActivity
import com.dratatia.median.darkwebjy.ui.index.medialib.child.UploadListActivity
import com.dratatia.median.darkwebjy.ui.mine.MyVideosActivity
import common.util.AppUtils

/**
 * The creator centre: the list of creators; a creator (is_up) opens their works, upload list and
 * income log here; anyone else applies to become one ("user/applyCreator"), which the service
 * desk reviews.
 */
class CreaterApplyActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_creater_apply

    override fun getTopBarTitle(): String = "创作中心"

    override fun initView() {
        // A status change made while this screen is open does not switch the groups until the
        // screen is built again.
        val creator = MyApp.userInfo.isAnchorUser
        findViewById<View>(R.id.creator_entries).visibility = if (creator) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_creator_apply).visibility = if (creator) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.creator_list).click { CreatorListActivity.start(this) }
        findViewById<TextView>(R.id.creator_works).click { startActivity(Intent(this, MyVideosActivity::class.java)) }
        findViewById<TextView>(R.id.creator_uploads).click { startActivity(Intent(this, UploadListActivity::class.java)) }
        findViewById<TextView>(R.id.creator_income).click { startActivity(Intent(this, IncomeLogActivity::class.java)) }
        // The pending label is set only on this instance of the screen; reopening it shows the
        // button enabled again for as long as isAnchorUser stays false.
        findViewById<TextView>(R.id.btn_creator_apply).click { button ->
            NetworkClient.request("user/applyCreator", String::class.java, null, {
                AppUtils.showToast("申请已提交，等待审核")
                button.text = "审核中"
                button.isEnabled = false
            })
        }
    }
}
