package com.qunidayede.supportlibrary.core.view

import android.os.Bundle
import android.view.View
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * A [BaseFragment] with a view model whose loading state drives the loading dialog.
 */
abstract class BaseViewModelFragment : BaseFragment() {

    abstract fun getViewModel(): BaseViewModel

    /**
     * Shows the current notice; called each time the fragment resumes.
     */
    open fun refreshNotice() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it.progress) showLoading(it.msg ?: "", it.cancelable) else hideLoading()
        }
        viewModel.onCreate()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        refreshNotice()
    }
}
