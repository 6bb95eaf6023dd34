/*
 * Lets the user edit the profile description. The edit box is pre-filled from MyApp.userInfo.desc.
 * A text watcher enables submit only while the trimmed text is non-empty and keeps a length
 * counter updated. Submit sends the trimmed text through MineViewModel.updateInfo("desc", ...),
 * and the view model's loadingState and updateState drive the button progress and closing the
 * screen. Leaving the screen compares the text with the stored description and, if they differ,
 * asks through SaveTipsDialog whether to save first.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.dialog.SaveTipsDialog
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.dratatia.median.darkwebjy.view.ProgressButton
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils
import app.common.ext.click

@Deprecated(message = "has no this page!!")
class ModifyDescActivity : BaseViewModelActivity() {

    val viewModel by viewModels<MineViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel


    override fun getLayoutId(): Int = com.dratatia.median.jyanwangnew.R.layout.act_modify_desc
    override fun getTopBarTitle(): String = "修改简介"
    override fun initView() {
        val btnTitleBack = findViewById<RelativeLayout>(com.qunidayede.supportlibrary.R.id.btn_titleBack)
        if (btnTitleBack != null) {
            // Routes the title-bar back button through the overridden onBackPressed, so the
            // unsaved-change check also covers it.
            btnTitleBack.click(2000L) { onBackPressed() }
        }
        //设置初始内容
        val et_content = findViewById<AppCompatEditText>(R.id.et_content)
        // A null description becomes an empty string, the same default onBackPressed compares
        // against, so an untouched empty field counts as unchanged.
        et_content.setText(MyApp.userInfo.desc ?: "")

        viewModel.loadingState.observe(this, Observer {
            findViewById<ProgressButton>(R.id.submit).setProgress(it.progress)
        })
        viewModel.updateState.observe(this, Observer {
            // Only a true result reports success and closes; false leaves the screen open for
            // another try.
            if (it) {
                AppUtils.showSuccess("修改成功")
                finish()
            }
        })



        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(ed: Editable?) {
                // Trimmed, so whitespace-only input disables submit, and the counter counts
                // trimmed characters, e.g. "  ab " shows 2/10.
                val content = ed.toString().trim()
                findViewById<ProgressButton>(R.id.submit).setEnable(content.isNotEmpty())

                findViewById<TextView>(R.id.tvTips).text = "${content.length}/10"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        findViewById<ProgressButton>(R.id.submit).click {
            // Reads the field again at click time and trims it, so leading and trailing spaces are
            // never sent.
            val desc = findViewById<AppCompatEditText>(R.id.et_content).text.toString().trim()
            if (!TextUtils.isEmpty(desc)) {
                viewModel.updateInfo("desc", desc)
            } else {
                AppUtils.showWarn("请输入昵称")
            }
        }

    }
    companion object{
        const val defaultIndex = 0
    }

    override fun onBackPressed() {
        val content = findViewById<AppCompatEditText>(R.id.et_content).text.toString().trim()
        // The trimmed text is compared, so adding only surrounding spaces to the stored
        // description does not trigger the dialog.
        if (!TextUtils.equals(content, MyApp.userInfo.desc ?: "")) {
            // Unsaved changes: ask whether to save before leaving
            SaveTipsDialog {
                if (it) {
                    // super.onBackPressed runs right after, so the update result is not awaited
                    // here.
                    viewModel.updateInfo("desc", content)
                    super.onBackPressed()
                } else {
                    super.onBackPressed()
                }

            }.show(supportFragmentManager, "SaveTipsDialog")
        } else
            super.onBackPressed()
    }

}
