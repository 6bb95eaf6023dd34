/*
 * Shows the name of each PostIndexBean.Types item in the text view of an item_pop_order_by row.
 * The list starts with no data.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import com.dratatia.median.jyanwangnew.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostIndexBean

class PopupAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_pop_order_by, null) {
    protected override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a Types fails this cast.
        val types = item as PostIndexBean.Types
        holder.setText(R.id.text, types.name)
    }
}
