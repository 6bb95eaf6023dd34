/*
 * Holds two Boolean LiveData flags that are created lazily and stay unset until posted, and on
 * destroy runs base cleanup before cancelJobs.
 */
package com.dratatia.median.darkwebjy.ui.mine.mineViewModel

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

class  TopViewModel: BaseViewModel(){
    val firstLiveData by lazy { MutableLiveData<Boolean>()}
    val deleteResultLiveData by lazy { MutableLiveData<Boolean>()}
    override fun onCreate() {}

    override fun onDestroy() {
        super.onDestroy()
        // passes a single null job
        cancelJobs(null)
    }
}
