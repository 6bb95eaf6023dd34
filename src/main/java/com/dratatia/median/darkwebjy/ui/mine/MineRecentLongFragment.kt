/*
 * Hosts the recent-viewing list as a child fragment and refreshes it whenever TopViewModel reports
 * a delete result, then shows a success or failure toast.
 */
package com.dratatia.median.darkwebjy.ui.mine

import androidx.fragment.app.viewModels
import app.mine.callbacks.RemoveLongCallback
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.ui.mine.mineViewModel.TopViewModel
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils

/**
 * 最近观看
 */
class MineRecentLongFragment : MyThemeViewModelFragment() {
    /**
     * Must be assigned before initData runs, since the lazy list reads it on first access and an
     * unset lateinit throws.
     */
    companion object {
        lateinit var canvas: String
    }

    private val listFragment: RemoveLongVideoListFragment by lazy {
        RemoveLongVideoListFragment.newInstance(canvas,RemoveLongCallback)
    }
    private val viewModel: TopViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.frag_mine_recent
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {
        childFragmentManager.beginTransaction().replace(R.id.frag_content, getListFragment()).commit()
        getTopViewModel().deleteResultLiveData.observe(this, {
            // Refreshes on failure too, so the list reloads whatever the outcome.
            getListFragment().refresh()
            if (it) {
                AppUtils.showSuccess("删除成功")
            } else {
                AppUtils.showError("删除失败")
            }
        })
    }
    /**
     * Exposed to JVM callers under the name listFragment rather than getListFragment.
     */
    @JvmName("listFragment")
    fun getListFragment() = listFragment
    fun getTopViewModel() = viewModel
}
