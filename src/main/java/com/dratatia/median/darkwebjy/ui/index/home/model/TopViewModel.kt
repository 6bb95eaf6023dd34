package com.dratatia.median.darkwebjy.ui.index.home.model

import androidx.lifecycle.MutableLiveData
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import core.net.NetworkClient
import core.util.CommonUtils
import d.a.f1

class TopViewModel : BaseViewModel() {

    override fun onCreate() {

    }

    val tagList by lazy { MutableLiveData<List<TagBean>>() }

    /**
     * Kept so onDestroy can cancel an in-flight tag request after the view model is gone.
     */
    private var request: f1? = null

    /**
     * Shows the loading state only on refresh; both callbacks clear it, so a failed request never
     * leaves it showing.
     */
    fun loadTags(refresh: Boolean) {
        if (refresh) {
            CommonUtils.updateLoading(true, null, false, 6, loading())
        }
        // Tags are always requested ordered by is_recommend.
        val params = HashMap<String, String>().apply { put("order_by", "is_recommend") }
        request = NetworkClient
            .requestList(
                "tag/list",
                TagBean::class.java,
                params,
                {
                    CommonUtils.updateLoading(false, null, false, 6, loading())
                    tagList.value = it
                },
                {
                    CommonUtils.updateLoading(false, null, false, 6, loading())
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJob(request)
    }

}
