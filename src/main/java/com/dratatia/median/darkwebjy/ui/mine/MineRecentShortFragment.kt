/*
 * Shows the user's recent short videos by placing a RemoveShortVideoListFragment in frag_content
 * and refreshing it after each delete result from TopViewModel. initView is the first to read
 * shortVideoFragment, so the static canvas must be assigned before then.
 */
package com.dratatia.median.darkwebjy.ui.mine

import androidx.fragment.app.viewModels
import common.util.AppUtils
import app.mine.callbacks.NoopListHandler as ListCallback
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.ui.mine.mineViewModel.TopViewModel
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * 短视频
 */

class MineRecentShortFragment : MyThemeViewModelFragment() {
    companion object {
        /**
         * This is lateinit with no default, so the first read of shortVideoFragment throws
         * UninitializedPropertyAccessException if canvas was never set.
         */
        public lateinit var canvas: String
    }

    val shortVideoFragment: RemoveShortVideoListFragment by lazy {
        // The value is copied once, on first access; later changes to canvas don't reach an
        // already-built list fragment.
        val type = canvas
        RemoveShortVideoListFragment().apply {
            // The list fragment reads its callback and type from shared static state
            RemoveShortVideoListFragment.callBack = ListCallback
            RemoveShortVideoListFragment.canvas = type
        }
    }
    val viewModel: TopViewModel by viewModels()

    override fun initView() {
        childFragmentManager.beginTransaction().replace(R.id.frag_content,shortVideoFragment).commit()

        // Every delete result refreshes the list, whether it succeeded or failed, then the Boolean
        // picks the success or error toast.
        viewModel.deleteResultLiveData.observe(this) {
            shortVideoFragment.refresh()
            if (it) AppUtils.showSuccess("删除成功") else AppUtils.showError("删除失败")
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_mine_recent
    }
}
