/*
 * Sends a VIP purchase request for the chosen group and payment method, showing a loading state
 * around the network call and handing any returned PayBean to the caller's callback. The request
 * jobs are given to cancelJobs when the view model is destroyed.
 */
package com.dratatia.median.darkwebjy.ui.vip

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import app.wallet.recharge.VipPayCallback
import base.state.LoadingState
import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class VipViewModel : BaseViewModel(), VipPayCallback {
    val infoLiveData by lazy { MutableLiveData<VipInfoBean>() }
    val countLiveData by lazy { MutableLiveData(0) }
    var vipJob: Job? = null
    var payJob: Job? = null

    var payType: String = "1"
    override fun onCreate() {
    }

    override fun payVip(
        payment: VipInfoBean.GroupBean.PaymentsBean,
        vipGroup: VipInfoBean.GroupBean,
        onSuccess: (PayBean) -> Unit
    ) {
        // Loading is switched on before the request and switched off in both the success and the
        // error callback, so each reply path clears it.
        loadingState.value = LoadingState(true)
        val map = HashMap<String, Any?>()
        map["group_id"] = vipGroup.id
        map["payment_id"] = payment.payment_id
        payJob = NetworkClient.request(
            "user/doVip",
            PayBean::class.java, map,
            {
                loadingState.value = LoadingState(false)
                // A null body still clears loading but skips onSuccess, so the caller gets no
                // callback.
                if (it != null) onSuccess.invoke(it)
            },
            {
                loadingState.value = LoadingState(false)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both job references are passed, so a pay request still in flight is handed to cancelJobs
        // when the screen goes away.
        cancelJobs(vipJob, payJob)
    }
}
