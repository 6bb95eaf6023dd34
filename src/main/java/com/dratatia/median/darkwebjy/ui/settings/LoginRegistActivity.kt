/*
 * Lets the user type an account and password and either register or log in through
 * MineViewModel.login, with the third argument choosing which. Each button rejects an empty field,
 * shows a loading message and sends the request. The observers set up in initView hide the loading
 * when bindState or updateState emits. A true value fetches user/info into UserInfoCallback and
 * closes the screen; a false value only hides the loading and leaves the form open for another
 * try.
 */
package com.dratatia.median.darkwebjy.ui.settings

import androidx.activity.viewModels
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.mine.callbacks.UserInfoCallback
import app.common.ext.click
import common.util.AppUtils
import app.network.NetworkClient
import kotlinx.android.synthetic.main.act_login_regist_input.*

class LoginRegistActivity: BaseViewModelActivity() {

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.act_login_regist_input
    }

    override fun getTopBarTitle(): String {
        return "登陆"
    }

    // Activity-scoped view model, created on first read of viewModel and handed to the base class
    // through getViewModel.
    private val viewModelLazy = viewModels<MineViewModel>()
    val viewModel get() = viewModelLazy.value

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() { // 注册
        btn_loginregist_regist.click {
            // Only an exact empty string is rejected, so a field holding spaces passes and is sent
            // as typed.
            if(ed_login_regist_account.text.toString() == ""){
                AppUtils.showWarn("请输入账号")
                return@click
            }
            if(ed_login_regist_pwd.text.toString() == ""){
                AppUtils.showWarn("请输入密码")
                return@click
            }
            showLoading("注册中...", true)
            // Same call as the login button; only the third argument differs, "register" here and
            // "login" there.
            viewModel.login(ed_login_regist_account.text.toString(),ed_login_regist_pwd.text.toString(),"register")
        }

        btn_loginregist_login.click { // 登陆
            if(ed_login_regist_account.text.toString() == ""){
                AppUtils.showWarn("请输入账号")
                return@click
            }
            if(ed_login_regist_pwd.text.toString() == ""){
                AppUtils.showWarn("请输入密码")
                return@click
            }
            showLoading("登录中...", true)
            viewModel.login(ed_login_regist_account.text.toString(),ed_login_regist_pwd.text.toString(),"login")
        }

        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // finish() has run.
        viewModel.also { viewModel ->
            viewModel.bindState.observe(this) {
                hideLoading()
                if (it) {
                    // The user info request starts before finish(), so
                    // UserInfoCallback gets the result after this activity is gone.
                    NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback) // 获取用户信息
                    finish()
                }
            }
            // Handled like bindState, with an extra success toast before the refresh and close.
            viewModel.updateState.observe(this) {
                hideLoading()
                if (it) {
                    AppUtils.showSuccess("保存成功")
                    NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback) // 获取用户信息
                    finish()
                }
            }
        }
    }
}
