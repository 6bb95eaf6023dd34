/*
 * Holds user-related state as LiveData and sends the user info, login, profile update and parent
 * binding requests through NetworkClient. login, updateInfo and bindParent each turn the loading
 * state on with CommonUtils.setLoadingState before the request, and their success and error
 * lambdas both turn it off and post a Boolean outcome. User info goes through the static
 * loadUserInfo, which stores its Job in userInfoJob so that a repeat call or onDestroy can cancel
 * it.
 */
package com.dratatia.median.darkwebjy.ui.mine

import androidx.lifecycle.MutableLiveData
import common.util.CommonUtils
import app.module.main.core.mine.callbacks.UserInfoErrorHandler
import app.mine.callbacks.UserInfoHandler
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.bean.response.HeadImageBean
import com.dratatia.median.darkwebjy.bean.response.PicVefBean
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class MineViewModel : BaseViewModel() {
    /**
     * Only the static loadUserInfo assigns this field, so it stays null until the first user info
     * request.
     */
    var userInfoJob: Job? = null
    var requestJob: Job? = null
    var headImagesJob: Job? = null
    val verifyCodeHint = "获取验证码"
    /**
     * Starts out holding verifyCodeHint, so an observer sees the hint text before any code has
     * been requested.
     */
    val verifyCode:MutableLiveData<String> by lazy {  MutableLiveData(verifyCodeHint)}
    val picVerify: MutableLiveData<PicVefBean> by lazy { MutableLiveData<PicVefBean>() }
    val userInfo: MutableLiveData<UserInfoBean?> by lazy { MutableLiveData<UserInfoBean?>() }
    val pendingFlag:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val refreshState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val loginState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val registerState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val bindState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val cancelFlag:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val retryFlag:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val extraLiveData:MutableLiveData<Any> by lazy {  MutableLiveData() }
    val extraState:MutableLiveData<Any> by lazy {  MutableLiveData() }
    val updateState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val resetState:MutableLiveData<Boolean> by lazy {  MutableLiveData() }
    val headImages:MutableLiveData<List<HeadImageBean.HeadImagesBean>?> by lazy {  MutableLiveData() }

    /** The system config that the version check loads ([extraState], under the name the settings read). */
    @Suppress("UNCHECKED_CAST")
    val systemInfo get() = extraState as MutableLiveData<SystemInfoBean>

    override fun onCreate() {

    }

    companion object {

        // Cancels a running user info request before starting a new one
        @JvmStatic
        fun loadUserInfo(model: MineViewModel, showLoading: Boolean = false, toastError: Boolean = true) {
            model.cancelJobs(model.userInfoJob)
            // With the default showLoading=false the request starts without touching loadingState
            // here.
            if (showLoading) CommonUtils.setLoadingState(true, null, false, 6, model.loadingState)
            // The returned Job replaces the cancelled one. toastError is handed to both the
            // success and error handlers along with the model.
            model.userInfoJob = NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoHandler(toastError, model), error = UserInfoErrorHandler(toastError, model))
        }

    }

    /** Loads the current user into [userInfo], without a loading dialog. */
    fun loadUserInfo() {
        // Uses the default toastError=true, so the handlers receive true.
        loadUserInfo(this)
    }

    fun login(account_name: String, account_password: String, type: String) {
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        // Credentials travel in the POST body; type is added after paramsOf builds the map.
        NetworkClient.request("user/findByAccount", TokenBean::class.java, CommonUtils.paramsOf("account_name", account_name, "account_password", account_password).apply {
            // type is put into the map that paramsOf returns, so paramsOf must return a mutable
            // map.
            put("type", type)
        }, { jsonResponse ->
            jsonResponse?.let { MyApp.saveToken(it) }
            // A null response skips saveToken, but loading still ends and bindState is still set
            // to true.
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            bindState.value = true
        }, {
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            bindState.value = false
        })
    }


    fun updateInfo(field: String, value: String) {
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        // The body is requested as a String and never read; only success or failure reaches
        // updateState.
        NetworkClient.request("user/updateInfo", String::class.java, CommonUtils.paramsOf("field", field, "value", value), { jsonResponse ->
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            updateState.value = true
        }, {
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            updateState.value = false
        })
    }


    fun bindParent(code: String) {
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        // Success and failure go to updateState, the same LiveData updateInfo uses, so an observer
        // can't tell which request produced a given value.
        NetworkClient.request("user/bindParent", String::class.java, CommonUtils.singleMap("code", code), {
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            updateState.value = true
        }, {
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            updateState.value = false
        })
    }

    /**
     * Both fields are nullable, so cancelJobs may receive null when no request was stored in them.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The user info request is cancelled with requestJob; the untracked login and update calls
        // keep running after destroy.
        cancelJobs(requestJob, userInfoJob)
    }


}
