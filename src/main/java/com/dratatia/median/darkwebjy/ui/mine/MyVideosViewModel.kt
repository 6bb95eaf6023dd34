package com.dratatia.median.darkwebjy.ui.mine

import androidx.lifecycle.MutableLiveData
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/** My videos' edit mode: while it is on, the list's rows show their delete buttons. */
class MyVideosViewModel : BaseViewModel() {

    /**
     * Starts off. Rows show their delete button only while the value is true.
     */
    private val editMode = MutableLiveData(false)

    override fun onCreate() {
    }

    /** The model of the editable list: this one. */
    fun listViewModel() = this

    fun editMode() = editMode
}
