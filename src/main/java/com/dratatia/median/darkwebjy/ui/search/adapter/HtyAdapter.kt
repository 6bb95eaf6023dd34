/*
 * Binds search-history strings to rows. Each row shows the entry and connects its delete view to a
 * ClearHistoryAction built from that entry and this adapter.
 */
package com.dratatia.median.darkwebjy.ui.search.adapter

import android.widget.TextView
import app.common.ext.click
import app.search.filter.ClearHistoryAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R

/**
 * 历史记录
 */
class HtyAdapter(layoutResId: Int, list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be Strings, or this cast throws. After the cast, the smart cast lets item be
        // used as a String below.
        item as String
        holder.setText(R.id.tv_content, item)
        holder.getView<TextView>(R.id.tv_delet).click(block = ClearHistoryAction(item, this))
    }
}
