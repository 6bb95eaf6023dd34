package com.dratatia.median.darkwebjy.ui.search.child

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class InfoModel : BaseViewModel() {

    /**
     * Lazy so the LiveData is created on first access.
     */
    val liveData by lazy {
        MutableLiveData<Any>()
    }

    var job: Job? = null
    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the job held in job when the model is destroyed; job may still be null here.
        cancelJobs(job)
    }
}
