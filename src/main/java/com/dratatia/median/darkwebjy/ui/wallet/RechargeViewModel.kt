/*
 * Holds the recharge data LiveData and the fragment's request Job, and sends payment requests. The
 * Job is cancelled when the view model is destroyed, and each payment call turns the shared
 * loading state on and then off.
 */
package com.dratatia.median.darkwebjy.ui.wallet

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import base.state.LoadingState
import app.wallet.recharge.RechargePayCallback
import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class RechargeViewModel : BaseViewModel(), RechargePayCallback {

    /**
     * Set by RechargeFragment when it starts the product request.
     */
    var requestJob: Job? = null

    val rechargeLiveDataLazy = lazy { MutableLiveData<RechargeBean>() }

    val rechargeData
        get() = rechargeLiveDataLazy.value

    val pointLiveDataLazy = lazy { MutableLiveData(0) }

    public override fun onCreate() {

    }

    public override fun onDestroy() {
        super.onDestroy()
        cancelJobs(requestJob, null)
    }

    /**
     * Posts product_id, payment_id and type "point" to user/doRecharge, and clears the loading
     * state on both success and error. onSuccess runs only when the response is non-null.
     */
    override fun payRecharge(
        payment: RechargeBean.ProductsBean.PaymentsBean,
        mProductsBean: RechargeBean.ProductsBean,
        onSuccess: (PayBean) -> Unit
    ) {
        loadingState.value = LoadingState(true)
        val params: HashMap<String, String> = HashMap()
        params["product_id"] = mProductsBean.id
        params["payment_id"] = payment.payment_id
        params["type"] = "point"
        NetworkClient.request(
            "user/doRecharge",
            PayBean::class.java,
            params,
            success = {
                loadingState.value = LoadingState(false)

                it?.run(onSuccess)
            }, error = {
                loadingState.value = LoadingState(false)
            })

    }
}
