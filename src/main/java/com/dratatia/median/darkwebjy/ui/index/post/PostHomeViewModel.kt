/*
 * Backs the community home screens. Both home loaders post the filter to "post/home", and their
 * callbacks receive this view model together with a flag for the first load. The result lands in
 * homeLiveData, which is also exposed under several alias names. Only the most recent home request
 * is kept in homeRequest, and that is the one cancelled in onDestroy. The category-detail and
 * follow requests are not stored, so onDestroy does not cancel them.
 */
package com.dratatia.median.darkwebjy.ui.index.post

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import app.community.listeners.CategoryDetailUpdater
import app.ui.index.darkplay.lambdas.PostHomeErrorLambda
import app.ui.index.darkplay.lambdas.PostHomeSuccessLambda
import com.dratatia.median.darkwebjy.bean.response.PostCategoryDetailBean
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class PostHomeViewModel : BaseViewModel() {

    private val categoryLiveData by lazy { MutableLiveData<PostCategoryDetailBean>() }

    val homeLiveData by lazy { MutableLiveData<PostHomeResponse>() }

    val tipLiveData by lazy { MutableLiveData<Any>() }

    /**
     * Each home load overwrites this, so an earlier request that is still running is no longer
     * referenced here.
     */
    var homeRequest: Job? = null

    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(homeRequest)
    }


    fun getCategoryDetailLiveData(): MutableLiveData<PostCategoryDetailBean> {
        return categoryLiveData
    }

    /**
     * This is the same as getPostHomeData(filter, true): the callbacks always treat the load as
     * the first one.
     */
    fun loadCommunityHome(filter: String) {
        val map = HashMap<String, String>()
        map["filter"] = filter
        homeRequest = NetworkClient.request(
            "post/home", PostHomeResponse::class.java, map,
            PostHomeSuccessLambda(true, this), PostHomeErrorLambda(true, this)
        )
    }

    /**
     * The dark tab's request for the same home data; [isInitial] marks the first load, whose
     * callbacks also end the loading state.
     */
    fun getPostHomeData(filter: String, isInitial: Boolean) {
        val map = HashMap<String, String>()
        map["filter"] = filter
        homeRequest = NetworkClient.request(
            "post/home", PostHomeResponse::class.java, map,
            PostHomeSuccessLambda(isInitial, this), PostHomeErrorLambda(isInitial, this)
        )
    }

    /** [homeLiveData] under the names the dark tab and the result callback use. */
    val result get() = homeLiveData

    /**
     * This returns the same LiveData instance as homeLiveData, as does getHomeData below.
     */
    val mPostHomeResponse get() = homeLiveData

    fun getHomeData() = homeLiveData

    /**
     * This exposes BaseViewModel's loadingState under another name.
     */
    val stateData get() = loadingState

    /** Loads the board [id]'s header into [getCategoryDetailLiveData]. */
    fun getCatagoryDeatail(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        // The returned job is not stored. Results reach categoryLiveData through
        // CategoryDetailUpdater.
        NetworkClient.request(
            "post/categoryDetail", PostCategoryDetailBean::class.java, map, CategoryDetailUpdater(this)
        )
    }

    /** Follows or unfollows the board [id]. */
    fun doFollow(id: String, success: (String?) -> Unit, error: (Exception) -> Unit) {
        val map = HashMap<String, String>()
        map["id"] = id
        // The response is read as a plain String and goes straight to the caller's callbacks. This
        // view model keeps no state from it.
        NetworkClient.request("post/doFollowCategory", String::class.java, map, success, error)
    }


}
