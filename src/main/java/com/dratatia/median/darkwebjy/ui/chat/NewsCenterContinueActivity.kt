package com.dratatia.median.darkwebjy.ui.chat

import com.dratatia.median.darkwebjy.bean.response.MsgListBean
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseActivity

class NewsCenterContinueActivity : BaseActivity() {

    companion object {
        /**
         * The notice last opened; the screen shows the one its intent's "item_data" carries, which
         * outlives the process.
         */
        lateinit var itemData: List<MsgListBean>
    }


    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ExchangeNewsFragment().apply {
                // The list is handed to the adapter directly, since the fragment's loadData
                // fetches nothing.
                this.adapter.setList(listOf(intent.getSerializableExtra("item_data") as MsgListBean))

            }).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_center_act
    }

    override fun getTopBarTitle(): String = "消息"


}
