/*
 * Lets the user type an invite code and bind it through MineViewModel.bindParent. The submit
 * button is enabled only while the trimmed input is non-empty, and this is re-checked after every
 * edit. When updateState emits true, the user info is reloaded and the page closes. A false value
 * leaves the page open for another try.
 */
package com.dratatia.median.darkwebjy.ui.share

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeViewModelActivity
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.dratatia.median.darkwebjy.view.ProgressButton
import app.common.ext.click

class ShareBindActivity : MyThemeViewModelActivity() {

    private val viewModel by viewModels<MineViewModel>()

    companion object {}

    /**
     * Gives the base activity the same activity-scoped view model that this page observes.
     */
    override fun getViewModel(): BaseViewModel = viewModel
    override fun getLayoutId() = R.layout.act_share_bind
    override fun getTopBarTitle() = "绑定邀请码"

    override fun initView() {
        this.findViewById<AppCompatEditText>(R.id.et_bind).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Unit
            }

            override fun afterTextChanged(edt: Editable?) {
//                输入则高亮
                this@ShareBindActivity.findViewById<ProgressButton>(R.id.submit)
                    .setEnable(
                        this@ShareBindActivity.findViewById<AppCompatEditText>(R.id.et_bind).text
                            .toString()
                            .trim()
                            .length > 0
                    )
            }
        })

        // The code is trimmed before sending, which matches the check that enables the button.
        this.findViewById<ProgressButton>(R.id.submit).click {
            viewModel.bindParent(
                this.findViewById<AppCompatEditText>(R.id.et_bind).text.toString().trim()
            )
        }
        // The observer follows this activity's lifecycle, so it stops receiving updates once the
        // page is destroyed.
        viewModel.updateState.observe(this) {
            if (it) {
//                successfully
                viewModel.loadUserInfo()
                finish()
            }
        }
    }
}
