/*
 * Fetches the AI post settings from "post/aiConfig" on each loadConfigs call and exposes them
 * through postConfigs, which aiConfigs also returns.
 */
package com.dratatia.median.darkwebjy.ui.post

import androidx.lifecycle.MutableLiveData
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/** The AI orders' settings ("post/aiConfig": unit prices, picture counts, tips). */
class AIViewModel : BaseViewModel() {

    val postConfigs = MutableLiveData<AIPostConfigsBean>()

    fun aiConfigs() = postConfigs

    override fun onCreate() {
    }

    fun loadConfigs() {
        // A null reply leaves the previous value in place, and no error handler is passed.
        NetworkClient.request("post/aiConfig", AIPostConfigsBean::class.java, null, { it?.let { bean -> postConfigs.value = bean } })
    }
}
