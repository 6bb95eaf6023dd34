/*
 * Lists the short-video download records from DownloadTaskManager as one unpaged list. Each record
 * becomes a VideoItemBean whose progress holds the record's state text. While the view exists, the
 * fragment is registered on the default EventBus, and every EventDownload reads the records again.
 * Row deletes go through RemoveShortVideoCacheAction. removeCache deletes the record, shows a
 * toast and reads the list again.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.view.View
import app.download.DownloadTaskManager
import app.index.home.click.VideoItemBinder
import app.mine.callbacks.RemoveShortVideoCacheAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventDownload
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.download.ListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import common.util.AppUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The cached short videos with their state; a tap plays one, a row's delete removes its cache record. */
class RemoveShortVideoCacheListFragment : BaseListFragment<VideoItemBean>() {

    override fun getItemLayoutId(): Int = R.layout.video_short_item_remove

    /**
     * All matching records arrive in one load, so there is no next page.
     */
    override fun isPagingEnabled(): Boolean = false

    override fun getEmptyText(): String = "暂无缓存视频"

    /**
     * Synchronous: the records are read at once, and null is returned because no request job runs.
     */
    override fun loadData(): Job? {
        // Keeps only records whose canvas is "short"; an empty result shows the empty text.
        onDataLoaded(DownloadTaskManager.instance.records.filter { it.canvas == "short" }.map { record ->
            VideoItemBean().apply {
                id = record.id
                name = record.name
                img = record.img
                progress = ListFragment.stateText(record.status)
            }
        })
        return null
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(requireContext(), holder, item)
        holder.setText(R.id.tv_hisDesc, item.progress)
        holder.getView<View>(R.id.right_item).setOnClickListener { RemoveShortVideoCacheAction(this, item)() }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        PlayListActivity.launch(requireContext(), adapter.data[position].id)
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroyView, so re-creating the view does not register
        // the same subscriber twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** A record's state changed: the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDownload(event: EventDownload) = refresh()

    fun removeCache(id: String?) {
        // Deletes by id, passed as a one-element list; a null id is passed through as is.
        DownloadTaskManager.instance.delete(listOf(id))
        AppUtils.showToast("删除成功")
        refresh()
    }
}
