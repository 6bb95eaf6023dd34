/*
 * Shows each VideoStatusBean from the list given at construction as one item_pop_order_by row. The
 * row's text view holds the bean's statusTxt.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoStatusBean
import com.dratatia.median.jyanwangnew.R

class StatusAdapter(data: MutableList<VideoStatusBean>): BaseQuickAdapter<VideoStatusBean, BaseViewHolder>(R.layout.item_pop_order_by, data) {

    override fun convert(helper: BaseViewHolder, item: VideoStatusBean) {
        helper.setText(R.id.text, item.statusTxt)
    }
}
