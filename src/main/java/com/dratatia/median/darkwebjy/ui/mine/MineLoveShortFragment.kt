/*
 * Shows the liked short-video list as a child fragment and drives it from LoveViewModel events:
 * edit mode, select-all and batch delete. Observers set the list fragment's isEditMode,
 * isSelectAll and selectedIds, then report through the shared callBack. Delete joins the selected
 * ids with commas and posts them to "video/delLove" under the "video_ids" key. Success and error
 * handlers are built around the list fragment, while deleteResultLiveData only shows a toast.
 */
package com.dratatia.median.darkwebjy.ui.mine

import androidx.fragment.app.viewModels
import app.mine.callbacks.LoveDeleteSuccessHandler
import app.mine.callbacks.LoveErrorHandler
import app.mine.callbacks.LoveShortCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.ui.mine.mineViewModel.LoveViewModel
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils

/**
 * 我的喜欢
 */
class MineLoveShortFragment : MyThemeViewModelFragment() {
    /**
     * callBack is shared by all instances and is a lateinit read on each edit-mode and select-all
     * event, so it must be assigned before those fire.
     */
    companion object {
        const val pageType = 0
        lateinit var callBack: (Boolean) -> Unit
        fun getListFragment(fragment: MineLoveShortFragment): LoveShortVideoListFragment {
            return fragment.listFragment
        }
    }

    /**
     * Created on first access in initData, which places it in frag_content.
     */
    private val listFragment: LoveShortVideoListFragment by lazy {
        LoveShortVideoListFragment.newInstance(
            LoveShortCallback(this)
        )
    }
    private val viewModel: LoveViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.frag_mine_love
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initData() {
        childFragmentManager.beginTransaction()
            .replace(R.id.frag_content, listFragment)
            .commit()

        getLoveViewModel().deleteResultLiveData.observe(this, {
            if (it) {
                AppUtils.showSuccess("删除成功")
            } else {
                AppUtils.showError("删除失败")
            }
        })
        //编辑模式
        getLoveViewModel().editModeLiveData.observe(this, {
            // Toggling edit mode always resets select-all before callBack reports the new mode.
            getListFragment(this).apply {
                isEditMode = it
                isSelectAll = false
            }
            callBack(it)
        })
        //全选
        getLoveViewModel().selectAllLiveData.observe(this@MineLoveShortFragment,
            { it ->
                getListFragment(this).apply {
                    // Only ids of the items now in the adapter are marked with "1" or removed, so
                    // selections outside the loaded data are unchanged.
                    if (it) {
                        val size = adapter.data.size
                        if (size > 0) {
                            for (index in 0 until size) {
                                val id = adapter.data[index].id
                                selectedIds[id] = "1"
                            }
                        }
                    } else {
                        val size = adapter.data.size
                        if (size > 0) {
                            for (index in 0 until size) {
                                selectedIds.remove(adapter.data[index].id)
                            }
                        }
                    }
                    isSelectAll = it
                    callBack(it)
                }
            })
        getLoveViewModel().deleteLiveData.observe(this, {
            //删除选择的视频
            getListFragment(this).apply {
                // An empty selection sends nothing, which also guarantees the buffer holds at
                // least one "id," for the deleteCharAt below.
                if (selectedIds.isEmpty()) {
                    return@apply
                }
                val buffer = StringBuffer()
                selectedIds.entries.forEach { it ->
                    buffer.append("${it.key},")
                }
                // For example, ids 7 and 8 give "7,8," trimmed to "7,8".
                val delIds = buffer.deleteCharAt(buffer.length - 1).toString()
                val path = "video/delLove"
                val data = hashMapOf("video_ids" to delIds)
                // The request handle is kept on the list fragment.
                deleteRequest = NetworkClient.request(
                    path, VideoItemBean::class.java, data,
                    LoveDeleteSuccessHandler(this), LoveErrorHandler(this)
                )
            }
        })
    }
    fun getLoveViewModel(): LoveViewModel {
        return viewModel
    }
}
