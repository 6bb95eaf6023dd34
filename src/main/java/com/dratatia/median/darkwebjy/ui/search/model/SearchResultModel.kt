/*
 * Groups six lazily created LiveData holders for search results: data, state, count, error, list
 * and a visibility flag that starts as true.
 */
package com.dratatia.median.darkwebjy.ui.search.model

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

class SearchResultModel : BaseViewModel() {
    val resultData = lazy { MutableLiveData<Any>() }
    val resultState = lazy { MutableLiveData<Any>() }
    val resultCount = lazy { MutableLiveData<Any>() }
    val resultError = lazy { MutableLiveData<Any>() }

    val resultList = lazy { MutableLiveData<Any>() }
    val resultVisible = lazy { MutableLiveData<Boolean>(true) }

    override fun onCreate() {

    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(null)
        cancelJobs(null)
    }
}
