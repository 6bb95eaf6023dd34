/*
 * Lists OrderItems in the shared order-by row layout, showing each name. The row whose id equals
 * the selected item's id is coloured main_ff9d00 and every other row white.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.text.TextUtils
import app.model.OrderItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R

class OrderAdapter(data: MutableList<OrderItem>) : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_pop_order_by, data) {
    /**
     * A plain property: setting it does not redraw rows, so the caller has to notify the adapter.
     */
    var selected: OrderItem? = null

    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        val name = item.name
        // A null name is shown as blank text.
        holder.setText(R.id.text, name ?: "")
        val id = item.id
        // TextUtils.equals counts two nulls as equal. With nothing selected, any item with a null
        // id is therefore highlighted.
        if (TextUtils.equals(id, selected?.id)) {
            holder.setTextColorRes(R.id.text, R.color.main_ff9d00)
        } else {
            holder.setTextColorRes(R.id.text, R.color.white)
        }
    }
}
