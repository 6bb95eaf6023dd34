package com.dratatia.median.darkwebjy.ui.mine.mineViewModel

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

class  LoveViewModel: BaseViewModel(){
    /**
     * Only favoriteLiveData starts with a value, true; the other flags stay unset until posted, so
     * observers of them get nothing at first.
     */
    val favoriteLiveData by lazy { MutableLiveData<Boolean>(true)}
    val historyLiveData by lazy { MutableLiveData<Boolean>()}
    val sharedLiveData by lazy { MutableLiveData<Boolean>()}
    val likedLiveData by lazy { MutableLiveData<Boolean>()}
    val enabledLiveData by lazy { MutableLiveData<Boolean>()}

    override fun onCreate() {}
    override fun onDestroy() {
        // The base cleanup runs before cancelJobs, which is handed a single null rather than any
        // job.
        super.onDestroy()
        // passes a single null job
        cancelJobs(null)
    }
}
