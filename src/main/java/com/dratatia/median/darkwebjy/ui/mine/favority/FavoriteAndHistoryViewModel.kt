package com.dratatia.median.darkwebjy.ui.mine.favority

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * The favourite page's order of its long list: [sortState] true puts the newest first,
 * [filterState] true the oldest first (false the newest).
 */
class FavoriteAndHistoryViewModel : BaseViewModel() {

    /**
     * No initial value, so observers are not called until the first set.
     */
    private val sortState = MutableLiveData<Boolean>()
    private val filterState = MutableLiveData<Boolean>()

    override fun onCreate() {
    }

    /** The model of the sorted list: this one. */
    fun pageModel() = this

    fun sortState() = sortState

    fun filterState() = filterState
}
