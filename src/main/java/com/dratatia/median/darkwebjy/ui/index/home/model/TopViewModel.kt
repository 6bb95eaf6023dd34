/*
 * Fetches tags ordered by recommendation from the tag/list endpoint and publishes them through
 * tagList. loadTags can switch the loading state on first, and both callbacks switch it off again.
 * The running job is kept in request so onDestroy can cancel it.
 */
package com.dratatia.median.darkwebjy.ui.index.home.model

import androidx.lifecycle.MutableLiveData
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.network.NetworkClient
import common.util.CommonUtils
import kotlinx.coroutines.Job

class TopViewModel : BaseViewModel() {

    override fun onCreate() {

    }

    val tagList by lazy { MutableLiveData<List<TagBean>>() }

    private var request: Job? = null

    fun loadTags(refresh: Boolean) {
        if (refresh) {
            // Only a refresh turns the indicator on, but both callbacks still clear it.
            CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        }
        val params = HashMap<String, String>().apply { put("order_by", "is_recommend") }
        // Each call overwrites request, so onDestroy cancels only the latest job.
        request = NetworkClient
            .requestList(
                "tag/list",
                TagBean::class.java,
                params,
                {
                    CommonUtils.setLoadingState(false, null, false, 6, loadingState)
                    tagList.value = it
                },
                {
                    // On failure tagList keeps its previous value, so observers keep showing the
                    // last list.
                    CommonUtils.setLoadingState(false, null, false, 6, loadingState)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(request)
    }

}
