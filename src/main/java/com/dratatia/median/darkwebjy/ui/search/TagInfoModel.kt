/*
 * Holds the LiveData that the tag detail observers watch, along with the running request job, and
 * cancels that job when the model is destroyed.
 */
package com.dratatia.median.darkwebjy.ui.search

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class TagInfoModel : BaseViewModel() {

    val listLiveData by lazy { MutableLiveData<TagDetailData>() }
    val stateLiveData by lazy { MutableLiveData<TagDetailData>() }
    val resultLiveData by lazy { MutableLiveData<TagDetailData>() }

    /**
     * Set by the activity when it starts the tag info request.
     */
    var job: Job? = null

    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(job)
    }

}
