/*
 * Shows the message centre under a fixed title by placing an ExchangeListFragment into
 * fragment_container when the view is set up.
 */
package com.dratatia.median.darkwebjy.ui.chat

import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseActivity

class NewsCenterActivity : BaseActivity() {

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ExchangeListFragment()).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_center_act
    }

    override fun getTopBarTitle(): String = "消息"


}
