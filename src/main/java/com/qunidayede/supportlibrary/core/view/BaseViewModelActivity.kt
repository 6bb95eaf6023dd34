package com.qunidayede.supportlibrary.core.view

import android.os.Bundle
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * A [BaseActivity] with a view model whose loading state drives the loading dialog.
 */
abstract class BaseViewModelActivity : BaseActivity() {

    abstract fun getViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        viewModel.loadingState.observe(this) {
            if (it.progress) showLoading(it.msg ?: "", it.cancelable) else hideLoading()
        }
        viewModel.onCreate()
    }
}
