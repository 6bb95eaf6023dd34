/*
 * Lists DownloadTaskManager's records as DownloadListBean rows, loaded synchronously in loadData
 * with paging off. When canvas is set, only records with a matching canvas are listed. The
 * fragment registers on EventBus in initView and unregisters in onDestroyView; while registered,
 * download events swap a row's record and redraw that row. editMode and each row's isSelect drive
 * the check boxes, and setAllSelected and deleteSelected act on those flags.
 */
package com.dratatia.median.darkwebjy.ui.download

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.download.DownloadTaskManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventDownload
import com.dratatia.median.darkwebjy.bean.response.DownloadListBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import common.util.AppUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The cached videos (DownloadTaskManager's records, of [canvas] when one is given) with their
 * state, which follows the downloads. A tap opens the video; in [editMode] it selects the row for
 * the page's delete.
 */
class ListFragment : BaseListFragment<DownloadListBean>() {

    /**
     * Read only in convert and onItemClick; setting it redraws nothing, and rows pick it up on
     * their next bind.
     */
    var editMode = false
    /**
     * Null lists every record; otherwise only records whose canvas equals this value.
     */
    var canvas: String? = null

    override fun getItemLayoutId(): Int = R.layout.video_item_select

    override fun isPagingEnabled(): Boolean = false

    override fun getEmptyText(): String = "暂无缓存视频"

    /**
     * Every bean is rebuilt from the current records, so selection marks on the old beans are not
     * carried over. Null is returned because no coroutine is started.
     */
    override fun loadData(): Job? {
        onDataLoaded(DownloadTaskManager.instance.records.filter { canvas == null || it.canvas == canvas }.map { record ->
            DownloadListBean().apply {
                id = record.id
                /**
                 * The record's file count, or 0 when files is null.
                 */
                downloadTotal = record.files?.size ?: 0
                info = record
            }
        })
        return null
    }

    override fun convert(holder: BaseViewHolder, item: DownloadListBean) {
        AppUtils.imageLoader(requireContext()).load(item.info.img).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.info.name ?: "")
        // A null or unknown status shows "等待缓存".
        holder.setText(R.id.tv_hisDesc, stateText(item.info.status))
        holder.getView<CheckBox>(R.id.cb_select).apply {
            visibility = if (editMode) View.VISIBLE else View.GONE
            isChecked = item.isSelect
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<DownloadListBean, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.data[position]
        when {
            editMode -> {
                // In edit mode a tap only toggles the mark and never opens a video.
                item.isSelect = !item.isSelect
                adapter.notifyItemChanged(position)
            }
            // Only the exact canvas "short" opens the play list; any other value, null included,
            // opens the detail page.
            item.info.canvas == "short" -> PlayListActivity.launch(requireContext(), item.id)
            else -> MovieDetailsActivity.start(requireContext(), item.id)
        }
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** Shows a record's new state in its row, keeping the row's selection. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDownload(event: EventDownload) {
        // Rows are matched by id; events for records not in this list, such as another canvas, are
        // ignored.
        val row = adapter.data.indexOfFirst { it.id == event.downloadVideoInfo.id }
        if (row < 0) return
        // Only the record is swapped; downloadTotal is not recomputed from the new record's files.
        adapter.data[row].info = event.downloadVideoInfo
        adapter.notifyItemChanged(row)
    }

    fun setAllSelected(selected: Boolean) {
        adapter.data.forEach { it.isSelect = selected }
        // A full redraw, since every row's check box may change.
        adapter.notifyDataSetChanged()
    }

    /** Deletes the selected rows' records and reloads; gives how many went. */
    fun deleteSelected(): Int {
        // The ids are collected before refresh rebuilds the rows. With nothing selected, delete
        // gets an empty list, the list still reloads, and 0 is returned.
        val ids = adapter.data.filter { it.isSelect }.map { it.id }
        DownloadTaskManager.instance.delete(ids)
        refresh()
        return ids.size
    }

    /**
     * stateText matches exact lowercase status strings.
     */
    companion object {
        /** A cache row's text for a record's status. */
        fun stateText(status: String?) = when (status) {
            "completed" -> "已缓存"
            "doing" -> "缓存中"
            "error" -> "缓存失败"
            else -> "等待缓存"
        }
    }
}
