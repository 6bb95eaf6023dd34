/*
 * Shows a favorites-or-history list as a child fragment and drives it from LoveViewModel events:
 * edit mode, select-all and batch delete. Each observer reads and writes the list fragment's flags
 * and selectedIds map, then reports through the shared callBack. Delete joins the selected ids
 * with commas and posts them to an endpoint chosen by pageType. The request's outcome goes to
 * handlers built around the list fragment, while deleteResultLiveData only shows a toast.
 */
package com.dratatia.median.darkwebjy.ui.mine

import androidx.fragment.app.viewModels
import app.mine.callbacks.FavoriteDeleteSuccessHandler
import app.mine.callbacks.FavoriteHistoryCallback
import app.mine.callbacks.FavoriteLoadErrorHandler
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
class MineLoveLongFragment : MyThemeViewModelFragment() {
    /**
     * Shared by all instances: set pageType and callBack before use, since callBack is a lateinit
     * read on each edit-mode and select-all event.
     */
    companion object {
        var pageType: String = ""
        lateinit var callBack: (Boolean) -> Unit
        fun getListFragment(fragment: MineLoveLongFragment): FavoriteHistoryListFragment {
            return fragment.listFragment
        }
    }

    /**
     * Created on first access, so it captures pageType as it is at that moment.
     */
    private val listFragment: FavoriteHistoryListFragment by lazy {
        FavoriteHistoryListFragment.newInstance(
            pageType, FavoriteHistoryCallback(this)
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
            // Toggling edit mode always resets select-all, then rebinds the rows so they show the
            // new flags.
            getListFragment(this).apply {
                isEditMode = it
                isSelectAll = false
            }
            callBack(it)
            getListFragment(this).adapter.notifyDataSetChanged()
        })
        //全选
        getLoveViewModel().selectAllLiveData.observe(this@MineLoveLongFragment,
            { it ->
                getListFragment(this).apply {
                    // Only ids of items currently loaded in the adapter are added or removed;
                    // other entries in selectedIds are left as they are.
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
                    adapter.notifyDataSetChanged()
                }
            })
        getLoveViewModel().deleteLiveData.observe(this, {
            //删除选择的视频
            getListFragment(this).apply {
                // An empty selection sends nothing, which also keeps the buffer non-empty for the
                // comma removal below.
                if (selectedIds.isEmpty()) {
                    return@apply
                }
                val buffer = StringBuffer()
                selectedIds.entries.forEach { it ->
                    buffer.append("${it.key},")
                }
                // Drops the trailing comma: ids 12 and 30 become "12,30," and then "12,30".
                val delIds = buffer.deleteCharAt(buffer.length - 1).toString()
                // Any pageType other than "favorite" targets history.
                val path = if (pageType == "favorite") "movie/delFavorite" else "movie/delHistory"
                val data = hashMapOf("ids" to delIds)
                deleteRequest = NetworkClient.request(
                    path, VideoItemBean::class.java, data,
                    FavoriteDeleteSuccessHandler(this), FavoriteLoadErrorHandler(this)
                )
            }
        })
    }
    fun getLoveViewModel(): LoveViewModel {
        return viewModel
    }
}
