/*
 * View model for the tag info screen: it lazily creates a LiveData holding a TagInfoBean and keeps
 * one coroutine job, which it cancels when destroyed.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import androidx.lifecycle.MutableLiveData
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class InfoModel : BaseViewModel() {

    val liveData by lazy {
        MutableLiveData<TagInfoBean>()
    }

    var job: Job? = null

    /** The tag info request: [job]. */
    var requestJob: Job?
        get() = job
        set(value) {
            job = value
        }
    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the stored request job through the base class after the base teardown has run.
        cancelJobs(job)
    }
}
