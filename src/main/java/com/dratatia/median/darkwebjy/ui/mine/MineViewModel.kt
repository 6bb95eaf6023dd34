package com.dratatia.median.darkwebjy.ui.mine

import androidx.lifecycle.MutableLiveData
import app.base.main.core.CommonUtils
import app.common.bean.state.data.LoadingState
import app.module.main.core.mine.callbacks.UserInfoErrorHandler
import app.mine.callbacks.UserInfoHandler
import app.module.main.core.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.bean.response.PicVefBean
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import d.a.f1

class MineViewModel : BaseViewModel() {
    var userInfoJob: f1? = null
    var requestJob: f1? = null
    val verifyCodeHint = "获取验证码"
    val loadingState:MutableLiveData<LoadingState> by lazy {  MutableLiveData(LoadingState())}
    val verifyCode:MutableLiveData<String> by lazy {  MutableLiveData(verifyCodeHint)}
    val picVerify: MutableLiveData<PicVefBean> by lazy { MutableLiveData<PicVefBean>() }
    val userInfo: MutableLiveData<UserInfoBean?> by lazy { MutableLiveData<UserInfoBean?>() }
    val pendingFlag:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val loginState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val registerState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val bindState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val cancelFlag:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val retryFlag:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val extraLiveData:MutableLiveData<Any> by lazy {  MutableLiveData() }
    val extraState:MutableLiveData<Any> by lazy {  MutableLiveData() }
    val updateState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val resetState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val defaultLiveData:MutableLiveData<Any> by lazy {  MutableLiveData() }

    override fun onCreate() {

    }

    companion object {

        // Cancels a running user info request before starting a new one
        @JvmStatic
        fun loadUserInfo(model: MineViewModel, showLoading: Boolean = false, toastError: Boolean = true) {
            // Cancelling first ensures at most one user info request is tracked, so a late reply
            // from an older call cannot land after a newer one.
            model.cancelJob(model.userInfoJob)
            // The loading indicator is shown only on request; the handlers passed below are then
            // the only place that can clear it.
            if (showLoading) CommonUtils.postLoading(true, null, false, 6, model.loadingData())
            model.userInfoJob = NetworkClient.apiGet("user/info", UserInfoBean::class.java, successHandler = UserInfoHandler(toastError, model), errorHandler = UserInfoErrorHandler(toastError, model))
        }

    }

    fun login(account_name: String, account_password: String, type: String) {
        CommonUtils.postLoading(true, null, false, 6, loadingData())
        // Credentials travel as query parameters of a GET call; type is added after paramsOf
        // builds the map.
        NetworkClient.apiGet("user/findByAccount", TokenBean::class.java, CommonUtils.paramsOf("account_name", account_name, "account_password", account_password).apply {
            put("type", type)
        }, { jsonResponse ->
            MyApp.saveToken(jsonResponse)
            CommonUtils.postLoading(false, null, false, 6, loadingData())
            // Login success is reported on bindState, not loginState; observers must watch
            // bindState.
            bindState.value = true
        }, {
            CommonUtils.postLoading(false, null, false, 6, loadingData())
            bindState.value = false
        })
    }


    fun updateInfo(filed: String, value: String) {
        CommonUtils.postLoading(true, null, false, 6, loadingData())
        // The response body is ignored; only success or failure reaches updateState.
        NetworkClient.apiGet("user/updateInfo", String::class.java, CommonUtils.paramsOf("field", filed, "value", value), { jsonResponse ->
            CommonUtils.postLoading(false, null, false, 6, loadingData())
            updateState.value = true
        }, {
            CommonUtils.postLoading(false, null, false, 6, loadingData())
            updateState.value = false
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only requestJob is cancelled here; userInfoJob and the untracked login and update calls
        // keep running after destroy.
        cancelJob(requestJob)
    }


}
