/*
 * Binds each string of the given list to the text view of the shared order-by item layout, one row
 * per string.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R

class OptionAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_order_by, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }
}
