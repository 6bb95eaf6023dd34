package com.qunidayede.supportlibrary.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job

/**
 * Base of the fragments: inflates [getLayoutId], then calls [initView] and [initData] once the
 * view exists.
 */
abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    open fun initData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun showLoading(msg: String = "", cancelable: Boolean = false) {
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        dialog.show(msg, cancelable)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun cancelJobs(vararg jobs: Job?) {
        jobs.forEach { it?.cancel() }
    }

    override fun onDestroyView() {
        hideLoading()
        loadingDialog = null
        super.onDestroyView()
    }
}
