/*
 * Fetches search hot words and filter groups through NetworkClient and keeps each request's Job so
 * both can be cancelled when the model is destroyed. Results are handed to callback action objects
 * that receive this model. The filter map stays private and is reached only through getFilterMap.
 */
package com.dratatia.median.darkwebjy.ui.search.model

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import app.search.callback.SearchErrorAction
import app.search.callback.SearchFilterParseAction
import app.search.callback.SearchResultAction
import com.dratatia.median.darkwebjy.bean.response.KeywordsBean
import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class SearchInfoModel : BaseViewModel() {
    /**
     * Replaced on each getSearchInfo call, so onDestroy cancels only the most recent request.
     */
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
        cancelJobs(searchJob, loadJob)
    }

    /** Loads the hot words ("search/hotWords") into [stateLive]. */
    fun getSearchInfo() {
        searchJob = NetworkClient.requestList("search/hotWords", KeywordsBean::class.java, null,
            SearchResultAction(true, this), SearchErrorAction(true, this))
    }

    /** Loads the library's filter groups ("search/filters") into [resultLive] as the filter map. */
    fun getSearchfilterInfo() {
        loadJob = NetworkClient.request("search/filters", String::class.java, null,
            SearchFilterParseAction(true, this), SearchErrorAction(true, this))
    }

    /**
     * The first call creates the empty map, and later calls return that same instance.
     */
    fun getFilterMap() = filterMap.value
}
