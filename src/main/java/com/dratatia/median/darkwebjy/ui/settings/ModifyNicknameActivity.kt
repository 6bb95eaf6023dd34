/*
 * Lets the user change their nickname. The screen shows the current nickname from MyApp.userInfo,
 * enables submit only while the trimmed input is non-empty, and sends that trimmed input through
 * MineViewModel.updateInfo("nickname", ...). The view model's loadingState feeds the submit
 * button's progress, and a true updateState shows a success message and finishes the activity.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeViewModelActivity
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import com.dratatia.median.darkwebjy.view.ProgressButton
import common.util.AppUtils
import app.common.ext.click

class ModifyNicknameActivity : MyThemeViewModelActivity() {

    val viewModel by viewModels<MineViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = com.dratatia.median.jyanwangnew.R.layout.act_modify_nickname

    override fun getTopBarTitle(): String = "昵称"
    companion object{
        const val defaultIndex = 0
    }

    override fun initView() {


        val content = MyApp.userInfo.nickname ?: ""
        // A null nickname is shown as an empty string after the label.
        findViewById<TextView>(R.id.tvTitle).text = "当前昵称：$content"


        viewModel.loadingState.observe(this, Observer {
            findViewById<ProgressButton>(R.id.submit).setProgress(it.progress)
        })
        viewModel.updateState.observe(this, Observer {
            // A false result is ignored here, keeping the user on the screen.
            if (it) {
                AppUtils.showSuccess("修改成功")
                finish()
            }
        })

        findViewById<AppCompatEditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(ed: Editable?) {
                // Whitespace-only input counts as empty after trimming, so it keeps submit
                // disabled.
                val content = ed.toString().trim()
                findViewById<ProgressButton>(R.id.submit).setEnable(content.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        findViewById<ProgressButton>(R.id.submit).click {
            // Re-reads and trims the field at click time. A blank value shows a warning instead of
            // calling updateInfo.
            val desc = findViewById<AppCompatEditText>(R.id.et_content).text.toString().trim()
            if (!TextUtils.isEmpty(desc)) {
                viewModel.updateInfo("nickname", desc)
            } else {
                AppUtils.showWarn("请输入昵称")
            }
        }

    }

}
