package com.dratatia.median.darkwebjy.ui.mine.mineViewModel

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

class  LoveViewModel: BaseViewModel(){
    /**
     * Only selectAllLiveData starts with a value, true; the other flags stay unset until posted, so
     * observers of them get nothing at first.
     */
    val selectAllLiveData by lazy { MutableLiveData<Boolean>(true)}
    val deleteLiveData by lazy { MutableLiveData<Boolean>()}
    val editModeLiveData by lazy { MutableLiveData<Boolean>()}
    val deleteResultLiveData by lazy { MutableLiveData<Boolean>()}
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
