/*
 * Shows UploadVideosFragment in the frag_content container, with a top bar title meaning "upload
 * list".
 */
package com.dratatia.median.darkwebjy.ui.index.medialib.child

import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseActivity

@Deprecated(message = "has no this page!!")
class UploadListActivity : BaseActivity() {

    private val fragment by lazy { UploadVideosFragment() }

    override fun getLayoutId(): Int {
        return R.layout.act_upload_list
    }

    override fun getTopBarTitle(): String {
        return "上传列表"
    }

    override fun initView() {
        // Unlike IncomeLogActivity, this attaches the fragment in initView rather than in
        // onCreate.
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, fragment).commit()
    }
}
