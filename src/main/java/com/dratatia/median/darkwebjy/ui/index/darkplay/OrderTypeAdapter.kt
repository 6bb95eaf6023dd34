package com.dratatia.median.darkwebjy.ui.index.darkplay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.jyanwangnew.R

/** The order chips of a dark tab; [selectedPosition] is the chip drawn selected. */
abstract class OrderTypeAdapter : BaseQuickAdapter<PostHomeResponse.OrdersBean, BaseViewHolder>(R.layout.item_post_type) {
    /**
     * Abstract, so each concrete adapter keeps the value itself.
     */
    abstract var selectedPosition: Int
}
