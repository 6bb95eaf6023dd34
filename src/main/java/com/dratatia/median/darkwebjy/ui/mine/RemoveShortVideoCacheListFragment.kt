package com.dratatia.median.darkwebjy.ui.mine

import android.view.View
import app.download.DownloadTaskManager
import app.index.home.click.VideoItemBinder
import app.mine.callbacks.RemoveShortVideoCacheAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import common.util.AppUtils
import kotlinx.coroutines.Job

/** The cached short videos; a tap plays one, a row's delete removes its cache record. */
class RemoveShortVideoCacheListFragment : BaseListFragment<VideoItemBean>() {

    override fun getItemLayoutId(): Int = R.layout.video_short_item_remove

    override fun isPagingEnabled(): Boolean = false

    override fun getEmptyText(): String = "暂无缓存视频"

    override fun loadData(): Job? {
        onDataLoaded(DownloadTaskManager.instance.records.filter { it.canvas == "short" }.map { record ->
            VideoItemBean().apply {
                id = record.id
                name = record.name
                img = record.img
            }
        })
        return null
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(requireContext(), holder, item)
        holder.getView<View>(R.id.right_item).setOnClickListener { RemoveShortVideoCacheAction(this, item)() }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        PlayListActivity.launch(requireContext(), adapter.data[position].id)
    }

    fun removeCache(id: String?) {
        DownloadTaskManager.instance.delete(listOf(id))
        AppUtils.showToast("删除成功")
        refresh()
    }
}
