package com.qunidayede.supportlibrary.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.state.LoadingState
import kotlinx.coroutines.Job

/**
 * A view model with create and destroy hooks and one loading state that its screen observes.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * The loading state the screen shows as a loading dialog while progress is true.
     */
    val loadingState: MutableLiveData<LoadingState> by lazy { MutableLiveData<LoadingState>() }

    /**
     * Called by the screen once it has taken this view model.
     */
    abstract fun onCreate()

    /**
     * Called when the view model is cleared; subclasses cancel their requests here.
     */
    open fun onDestroy() {
    }

    /**
     * Cancels every job given; null entries are skipped.
     */
    fun cancelJobs(vararg jobs: Job?) {
        jobs.forEach { it?.cancel() }
    }

    override fun onCleared() {
        super.onCleared()
        onDestroy()
    }
}
