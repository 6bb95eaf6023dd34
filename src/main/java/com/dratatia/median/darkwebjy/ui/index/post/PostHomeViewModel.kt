package com.dratatia.median.darkwebjy.ui.index.post

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import app.main.core.base.ui.community.listeners.PostHomeErrorListener
import app.main.core.base.ui.community.listeners.PostHomeSuccessListener
import com.dratatia.median.darkwebjy.bean.response.PostCategoryDetailBean
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

class PostHomeViewModel : BaseViewModel() {

    /**
     * Kept private and exposed through getCategoryDetailLiveData, so callers receive it only
     * through that getter.
     */
    private val categoryLiveData by lazy { MutableLiveData<PostCategoryDetailBean>() }

    val homeLiveData by lazy { MutableLiveData<PostHomeResponse>() }

    val tipLiveData by lazy { MutableLiveData<Any>() }

    var disposable: Job? = null

    override fun onCreate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending home request so its listeners do not run after the ViewModel is
        // gone.
        cancelJobs(disposable)
    }


    fun getCategoryDetailLiveData(): MutableLiveData<PostCategoryDetailBean> {
        return categoryLiveData
    }

    fun loadCommunityHome(filter: String) {
        val map = HashMap<String, String>()
        map["filter"] = filter
        // Only the latest request is kept; calling again overwrites the handle, so onDestroy
        // cancels just the most recent one.
        disposable = NetworkClient.request(
            "post/home", PostHomeResponse::class.java, map,
            PostHomeSuccessListener(true, this), PostHomeErrorListener(true, this)
        )
    }


}
