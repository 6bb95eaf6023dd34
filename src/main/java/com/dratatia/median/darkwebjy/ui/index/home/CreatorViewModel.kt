/*
 * Loads the home creator list into a LiveData and sends follow requests. Each request can switch
 * the shared loading state on before it starts, and its callbacks switch it off again. Only the
 * list load is kept as a Job, so a new load and onDestroy can both hand the earlier one to
 * cancelJobs.
 */
package com.dratatia.median.darkwebjy.ui.index.home

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.CreatorBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import app.index.home.click.CreatorFollowSuccessHandler
import app.index.home.click.CreatorFollowErrorHandler
import common.util.CommonUtils

class CreatorViewModel : BaseViewModel() {

    /**
     * The latest creator list call; null until the first load.
     */
    var request: Job? = null

    val creatorsLiveData by lazy {
        MutableLiveData<List<CreatorBean>>()
    }

    fun loadCreators(showLoading: Boolean) {
        if (showLoading) {
            CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        }
        // Runs before the new request is stored, since request only ever holds the newest call.
        cancelJobs(request)
        // On error only the loading state is reset, so creatorsLiveData keeps the last list it
        // had.
        request = NetworkClient.requestList("video/creatorList", CreatorBean::class.java, hashMapOf("is_home" to "1"),
            success = { list ->
                CommonUtils.setLoadingState(false, null, false, 6, loadingState)
                creatorsLiveData.value = list
            }, error = {
                CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            })
    }

    /**
     * Follows the creator [id]; [onResult] gets whether it worked.
     */
    fun followCreator(id: String?, showLoading: Boolean, onResult: (Boolean) -> Unit) {
        if (showLoading) {
            CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        }
        NetworkClient.request("user/doFollow", Any::class.java, hashMapOf("id" to (id ?: "")),
            success = CreatorFollowSuccessHandler(showLoading, this, onResult),
            error = CreatorFollowErrorHandler(showLoading, this, onResult))
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        this.cancelJobs(request)
    }

}
