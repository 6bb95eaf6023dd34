/*
 * Shows IncomeLogsFragment in the frag_content container, with a top bar title meaning "income
 * details".
 */
package com.dratatia.median.darkwebjy.ui.index.medialib.child

import android.os.Bundle
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseActivity

@Deprecated(message = "has no this page!!")
class IncomeLogActivity : BaseActivity() {

    private val fragment by lazy { IncomeLogsFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is created lazily on first access here, and replace removes whatever was
        // already in frag_content.
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, fragment).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_income_log
    }

    override fun getTopBarTitle(): String {
        return "收益明细"
    }

    override fun initView() {
    }
}
