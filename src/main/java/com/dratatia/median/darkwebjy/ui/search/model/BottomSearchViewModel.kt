/*
 * Holds two lazily created LiveData holders for observers of a bottom search view: an untyped
 * keyword and a showing flag that starts as true.
 */
package com.dratatia.median.darkwebjy.ui.search.model

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

class BottomSearchViewModel : BaseViewModel() {
    val keyword: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val showing: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>(true) }
    override fun onCreate() {

    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(null)
    }
}
