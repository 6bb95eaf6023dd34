package com.dratatia.median.darkwebjy.ui.wallet

import android.os.Bundle
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.jyanwangnew.R

/**
账单明细
 */
class BillActivity : MyThemeActivity<Any>() {
    override fun getLayoutId(): Int = R.layout.act_bill
    override fun initView() {}
    override fun getTopBarTitle(): String = "余额明细"
    private val billFragment by lazy { BillListFragment() }
    /**
     * The list fragment is placed in onCreate because initView is left empty for this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace rather than add keeps a single list fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, billFragment).commit()
    }
}
