package com.dratatia.median.darkwebjy.ui.search.model

import androidx.lifecycle.MutableLiveData
import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class SearchInfoModel : BaseViewModel() {
    var searchJob: Job? = null
    var loadJob: Job? = null

    val stateLive: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    private val filterMap: Lazy<HashMap<String, ArrayList<FilterData>>> = lazy {
        HashMap<String, ArrayList<FilterData>>()
    }

    val resultLive: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both jobs may still be null here if no search or load ever ran.
        cancelJobs(searchJob, loadJob)
    }

    /**
     * Forces creation of the map on first call; callers share this one mutable instance.
     */
    fun getFilterMap() = filterMap.value
}
