/*
 * Tells DiffUtil how to compare download rows: rows with the same id are the same item, and that
 * row is redrawn when downloadTotal or isSelect changes.
 */
package com.dratatia.median.darkwebjy.ui.download

import androidx.recyclerview.widget.DiffUtil

import com.dratatia.median.darkwebjy.bean.response.DownloadListBean

class DownloadAdapterCall: DiffUtil.ItemCallback<DownloadListBean>() {
    /**
     * No other fields are compared, so a change only in them does not redraw the row.
     */
    override fun areContentsTheSame(oldItem: DownloadListBean, newItem: DownloadListBean): Boolean =
        oldItem.downloadTotal==newItem.downloadTotal && oldItem.isSelect==newItem.isSelect

    override fun areItemsTheSame(oldItem: DownloadListBean, newItem: DownloadListBean): Boolean =
        oldItem.id==newItem.id

}
