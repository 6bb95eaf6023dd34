package com.dratatia.median.darkwebjy.ui.withdraw

import androidx.lifecycle.MutableLiveData
import com.dratatia.median.darkwebjy.MyApp
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

/** The withdraw page's balance (coins) and its request ("user/withdraw", WithdrawSubmitAction). */
class WithDrawViewModel : BaseViewModel() {

    var requestJob: Job? = null

    /**
     * The balance is taken from the user info when the view model is created; it is null if that
     * balance is unknown.
     */
    val balance = MutableLiveData<String?>(MyApp.userInfo.balance?.toString())

    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pending withdraw request is cancelled with the view model.
        cancelJobs(requestJob)
    }
}
